/*
 * Divides numbers as BigDecimal with half-up rounding to a given scale, shortens counts with K or
 * M suffixes, and checks for digit-only text.
 */
package zyxd.fish.live.utils

import java.math.BigDecimal

class MathUtils {
    fun divide(valueOne: Int, valueTwo: Int, scale: Int): Double {
        require(scale >= 0) { "The scale must be a positive integer or zero" }
        // Each operand goes through its double text, so 7 becomes 7.0; a zero divisor makes divide
        // throw ArithmeticException.
        val one = BigDecimal(valueOne.toDouble().toString())
        val two = BigDecimal(valueTwo.toDouble().toString())
        //四舍五入
        return one.divide(two, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun divide(valueOne: Long, valueTwo: Float, scale: Int): Double {
        require(scale >= 0) { "The scale must be a positive integer or zero" }
        val one = BigDecimal(valueOne.toDouble().toString())
        val two = BigDecimal(valueTwo.toDouble().toString())
        //四舍五入
        return one.divide(two, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * For example, 1500 gives 1.50, printed as 1.5K; 2345678 gives 2.35M; 999999 rounds to
     * 1000.0K.
     */
    fun numToStr(num: Long): String {
        return if (num < 1000) {
            num.toString()
        } else if (num < 1000000) {
            divide(num, 1000F, 2).toString() + "K"
        } else {
            divide(num, 1000000F, 2).toString() + "M"
        }
    }

    /**
     * Empty text returns true, while a sign or a decimal point returns false.
     */
    fun isNumber(str: String): Boolean {
        for (i in str.toCharArray()) {
            if (i < '0' || i > '9') {
                return false
            }
        }
        return true
    }

}
