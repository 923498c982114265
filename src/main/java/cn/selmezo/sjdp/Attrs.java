/*
 * Declares an empty final class with no fields or methods.
 */
package cn.selmezo.sjdp;

public final class Attrs {
}
