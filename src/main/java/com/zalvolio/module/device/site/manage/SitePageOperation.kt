package com.zalvolio.module.device.site.manage

// Pages are identified by ordinal, not by the constructor value
enum class SitePageOperation(value: Int) {

    /**
     * Declaration order fixes the ordinals ADD=0, MODIFY=1, SHOW=2, so reordering changes the page
     * an intent opens.
     */
    ADD(1), MODIFY(2), SHOW(0)
}
