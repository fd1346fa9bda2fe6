package math

/** The integer helpers of nd.MathUtils, under the name these callers use. */
typealias MathUtils = nd.MathUtils
