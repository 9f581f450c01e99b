/*
 * The hand-written equals and hashCode compare index, name and check. Because check is a var,
 * toggling it changes both equality and the hash, so an instance held in a hash-based set or map
 * must not be toggled.
 */
package com.zalvolio.module.live.bean

data class PreCruBean(val index: Int, val name: String, var check: Boolean) {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is PreCruBean){
            return false
        }else if(index != other.index || name != other.name || check != other.check){
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + name.hashCode()
        result = 31 * result + (if (check) 1 else 0)
        return result
    }
}
