package ed

// Last value actually reached when stepping from start towards end by step.
fun progressionLastElementInt(start: Int, end: Int, step: Int): Int {
    // Example: start 0, end 10 and step 3 give 10 - 1 = 9. When start >= end, end is returned
    // unchanged.
    if (step > 0) {
        if (start >= end) return end
        return end - modDifferenceInt(end, start, step)
    } else {
        // Step is at most zero here, so only zero is rejected.
        if (step >= 0) throw IllegalArgumentException("Step is zero.")

        if (start <= end) return end
        // Example: start 10, end 0 and step -3 give 0 + 1 = 1.
        return end + modDifferenceInt(start, end, -step)
    }
}

// Last value actually reached when stepping from start towards end by step.
fun progressionLastElementLong(start: Long, end: Long, step: Long): Long {
    if (step > 0) {
        if (start >= end) return end
        return end - modDifferenceLong(end, start, step)
    } else {
        if (step >= 0) throw IllegalArgumentException("Step is zero.")

        if (start <= end) return end
        return end + modDifferenceLong(start, end, -step)
    }
}

// (a - b) mod c without overflowing on the subtraction.
fun modDifferenceInt(a: Int, b: Int, c: Int): Int {
    return floorModInt(floorModInt(a, c) - floorModInt(b, c), c)
}
fun floorModInt(a: Int, b: Int): Int {
    // The % operator keeps the dividend's sign, so -7 % 3 is -1 and becomes 2.
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

// (a - b) mod c without overflowing on the subtraction.
fun modDifferenceLong(a: Long, b: Long, c: Long): Long {
    return floorModLong(floorModLong(a, c) - floorModLong(b, c), c)
}
fun floorModLong(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}
