// Stand-in for KubeJS's script event base class (KubeJS is not served here).
package dev.latvian.kubejs.event;

public class EventJS {
}
