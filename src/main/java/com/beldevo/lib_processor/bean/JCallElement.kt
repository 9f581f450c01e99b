/*
 * Wraps an annotation-processing element carrying JCall and reads the annotation's name and
 * needData once, at construction. The element and its utilities reach the JAnnotationElement base
 * through overridden getters, and only these two values decide equality.
 */
package com.beldevo.lib_processor.bean

import com.beldevo.lib_annotation.annotation.JCall
import javax.lang.model.element.Element
import javax.lang.model.util.Elements

data class JCallElement(private val element: Element, private val elementUtils: Elements) :
    JAnnotationElement(element, elementUtils) {
    /**
     * Throws at construction if the element lacks JCall, because getAnnotation then returns null.
     */
    val callName = getElement().getAnnotation(JCall::class.java).name
    val callNeedData = getElement().getAnnotation(JCall::class.java).needData
    override fun getElement(): Element {
        return element
    }

    override fun getElementUtils(): Elements {
        return elementUtils
    }

    override fun toString(): String {
        return "JCallElement(element=${getElement()}, elementUtils=${getElementUtils()}, callName='$callName', callNeedData=$callNeedData) ${super.toString()}"
    }

    /**
     * The two annotation values come from the element, so comparing element and utilities is
     * enough.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JCallElement) return false

        if (getElement() != other.getElement()) return false
        if (getElementUtils() != other.getElementUtils()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = getElement().hashCode()
        result = 31 * result + getElementUtils().hashCode()
        return result
    }
}
