/*
 * Plain holder for one brand; MarkCollection fills its package-private fields.
 */
package turBO.avtoatua.mobile.content;

public class Mark {
    int id;
    String name, description, logo_src;
    boolean disabled;
}
