/*
 * Holds a reply of per-channel capability items as an ArrayList subtype, so it works as a plain
 * mutable list.
 */
package com.sdk.cloudnetsdk.rpyBean

class EventChlCapRpy : java.util.ArrayList<EventChlCapRpyItem>(){
    /**
     * Matching uses the data-class equals of EventChlCapRpyItem, so an item counts as present only
     * when all seven fields are equal.
     */
    override fun contains(element: EventChlCapRpyItem): Boolean {
        return super.contains(element)
    }

    override val size: Int get() = super.size

    override fun indexOf(element: EventChlCapRpyItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: EventChlCapRpyItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: EventChlCapRpyItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size.
     */
    override fun removeAt(index: Int): EventChlCapRpyItem {
        return super.removeAt(index)
    }
}
