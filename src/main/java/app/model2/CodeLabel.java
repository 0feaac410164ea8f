/*
 * Mutable pair of an integer code and its text label.
 */
package app.model2;

public class CodeLabel {

    public int code;

    public String label;

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
