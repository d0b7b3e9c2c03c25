/*
 * Checks several driver and model classes by running their main methods with System.out captured
 * and comparing the printed text, and by calling one method and two constructors directly.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The drivers run on the Pair and Main classes that the build compiled from src/main/wip/Main.wip. */
class DriversTest {
  interface Run { void run() throws Exception; }

  static String output(Run main) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    // Auto-flush is on, so everything main prints is in the buffer before it is read below.
    System.setOut(new PrintStream(out, true));
    try {
      main.run();
    } finally {
      // Restoring in finally keeps System.out from staying redirected for later tests when main
      // throws.
      System.setOut(old);
    }
    // Trimming drops the trailing line break, so a main that prints nothing compares equal to the
    // empty string.
    return out.toString().trim();
  }

  @org.junit.jupiter.api.Test
  void mtPrintsCompiledPair() throws Exception {
    assertEquals("Pair(17, 4)", output(() -> MT.main(new String[0])));
  }

  @org.junit.jupiter.api.Test
  void testPrintsStart() throws Exception {
    assertEquals("15", output(() -> Test.main(new String[0])));
  }

  @org.junit.jupiter.api.Test
  void wipCJavaCCPrintsNothing() throws Exception {
    assertEquals("", output(() -> v8.name.panitz.wip.WipCJavaCC.main(new String[0])));
  }

  @org.junit.jupiter.api.Test
  void javaFactorial() {
    assertEquals(120, F.facAcc(1, 5));
  }

  @org.junit.jupiter.api.Test
  void modelClasses() {
    assertEquals("Nil()", new Nil().toString());
    assertEquals("Var(5)", new Var(5).toString());
  }
}
