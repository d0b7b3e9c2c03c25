/**
 * Multiplies i by the factorial of acc through tail calls.
 */
class F {
   static int facAcc(int i, int acc) { return 0==acc ? i : facAcc(i*acc,acc-1); }
}
