/*
 * A final class with no members, so it adds no behavior.
 */
package com.prisarel.storeapp.signature.signaturepad.utils;

public final class SignaturePadBindingAdapter {

}
