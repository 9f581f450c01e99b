/*
 * A named ArrayList of SiteAllDevChlRpyItem whose overrides all just call super, so it behaves as
 * a plain ArrayList.
 */
package com.sdk.cloudnetsdk.rpyBean

class SiteAllDevChlRpy : ArrayList<SiteAllDevChlRpyItem>() {

    override val size: Int
        get() = super.size

    /**
     * contains, indexOf, lastIndexOf and remove use data-class equality, so all constructor fields
     * must match.
     */
    override fun contains(element: SiteAllDevChlRpyItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: SiteAllDevChlRpyItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SiteAllDevChlRpyItem): Int {
        return super.lastIndexOf(element)
    }


    override fun remove(element: SiteAllDevChlRpyItem): Boolean {
        return super.remove(element)
    }

    /**
     * An out-of-range index throws IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): SiteAllDevChlRpyItem {
        return super.removeAt(index)
    }
}
