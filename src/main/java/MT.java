/**
 * Prints the string form of a Pair built from 17 and 4.
 */
class MT{
   public static void main(String[] args) {
      System.out.println(new Pair(17,4));
   }
}
