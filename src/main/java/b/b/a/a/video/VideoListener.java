/*
 * Declares no methods, so it serves only as a type.
 */
package b.b.a.a.video;

public interface VideoListener {

}
