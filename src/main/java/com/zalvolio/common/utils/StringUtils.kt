/*
 * Splits text into runs of letters and rebuilds it with each run's first letter title-cased.
 * capitalizeWords relies on extractWords, so every non-letter character, digits and punctuation
 * included, acts only as a separator and is dropped from the output, and runs are rejoined with
 * single spaces.
 */
package com.zalvolio.common.utils

import java.util.Locale

/**
 * 字符串相关工具类
 *
 */
object StringUtils {
    @JvmField
    val TAG = this.javaClass.simpleName
    /**
     * 将传入的字符串中的单词提取出来
     *
     * @param text 拾取字符串的text
     * @return 包含从句子中提取的单词的列表
     */
    fun extractWords(text: String): List<String> {
        val words: MutableList<String> = mutableListOf()
        var word: String = ""
        var isFindWord = false//是否找到单词
        // Any non-letter ends the current run; repeated separators add nothing because isFindWord
        // is already false.
        for (char in text) {
            if (Character.isLetter(char)) {
                word += char
                isFindWord = true
            } else if (isFindWord) {
                words.add(word)
                word = ""
                isFindWord = false
            }
        }
        // Flushes a run that reaches the end of the text.
        if (isFindWord) {
            words.add(word)
        }
        return words
    }
    /**
     * 将字符串中的单词大写
     *
     * @param text 需要大写的text
     * @return 大写的text
     */
    fun capitalizeWords(text: String): String {
        val words: List<String> = extractWords(text)
        val capitalizedWords: MutableList<String> = mutableListOf()
        for (word in words) {
            //确保该单词的长度大于0
            val capitalizedWord: String = if (word.isNotEmpty()) {
                (if (word[0].isLowerCase()) word[0].titlecase(Locale.getDefault()) else word[0].toString()) + word.substring(1)
            } else {
                word
            }
            capitalizedWords.add(capitalizedWord)
        }
        // Example: "hello, world2go" becomes "Hello World Go".
        return capitalizedWords.joinToString(" ")
    }
}
