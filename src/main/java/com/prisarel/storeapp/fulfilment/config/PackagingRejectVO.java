/*
 * A single option or reason from the server: id, name, and a displayName that ConfigMapper prefers
 * when set.
 */
package com.prisarel.storeapp.fulfilment.config;

public class PackagingRejectVO {
    public int id;
    public String name;
    public String displayName;
}
