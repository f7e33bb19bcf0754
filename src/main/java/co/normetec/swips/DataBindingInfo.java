/*
 * An empty marker class; it declares no fields or methods.
 */
package co.normetec.swips;

public class DataBindingInfo {
}
