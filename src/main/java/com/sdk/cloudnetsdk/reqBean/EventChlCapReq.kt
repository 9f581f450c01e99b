/*
 * List of EventChlCapReqItem entries, so a JSON array maps straight to this type; each override
 * only delegates to ArrayList.
 */
package com.sdk.cloudnetsdk.reqBean

class EventChlCapReq : ArrayList<EventChlCapReqItem>() {
    override val size: Int
        get() = super.size

    /**
     * contains, indexOf and remove use data-class equality, matching items whose chlIndex and sn
     * are equal.
     */
    override fun contains(element: EventChlCapReqItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: EventChlCapReqItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: EventChlCapReqItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size.
     */
    override fun removeAt(index: Int): EventChlCapReqItem {
        return super.removeAt(index)
    }

    override fun remove(element: EventChlCapReqItem): Boolean {
        return super.remove(element)
    }
}
