/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package app.model2;

public interface Marker {
}
