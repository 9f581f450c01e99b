/*
 * Declares an empty class with no members, state or behavior.
 */
package com.beldevo.lib_processor

class TestKP
