/*
 * An empty class that holds no adapter bindings or members.
 */
package co.normetec.swips;

@SuppressWarnings({"unchecked"})

public class BindAdapter {
}
