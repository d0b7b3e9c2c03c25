/**
 * Returns r times x factorial by tail recursion, counting x down to zero.
 */
object Fa {
  def facAcc(r: Int, x: Int): Int =
    // Example: facAcc(1, 3) calls facAcc(3, 2), then facAcc(6, 1), then facAcc(6, 0), and returns
    // 6.
    if (x == 0) r
    else facAcc(r * x, x - 1)
}
