package validation

/**
 * The verifier digits of a Brazilian CPF number.
 */
object CpfUtils {
    /** The weights of the nine (then ten) leading digits, from the right: 2, 3, 4, ... */
    @JvmField
    val WEIGHTS: IntArray = intArrayOf(11, 10, 9, 8, 7, 6, 5, 4, 3, 2)

    /**
     * The verifier digit of [digits]: the sum of each digit times its weight (the last weights of
     * [weights], matched from the right), mod 11; a remainder under 2 gives 0, else 11 minus it.
     */
    @JvmStatic
    fun calculateDigit(digits: String, weights: IntArray): Int {
        var sum = 0
        val offset = weights.size - digits.length
        for (i in digits.indices) {
            sum += (digits[i] - '0') * weights[offset + i]
        }
        val remainder = sum % 11
        return if (remainder < 2) 0 else 11 - remainder
    }
}
