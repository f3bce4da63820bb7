/**
 * Applies the KubeJS NonnullByDefault annotation across this package's event classes.
 */
@NonnullByDefault
package dev.dorlatro.thermaljs.events.device;

import dev.latvian.kubejs.NonnullByDefault;
