/*
 * Implemented by anything that reports an integer sort order.
 */
package com.meta.android.mpg.mix.sort;

public interface Sortable {
    int getSortOrder();
}
