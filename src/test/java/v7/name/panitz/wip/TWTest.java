/*
 * Runs the TW driver on a temporary source file and compares its printed syntax tree with the
 * expected constructor-style text, redirecting System.out only for the run.
 */
package v7.name.panitz.wip;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class TWTest {
  @Test
  void printsTheTree() throws Exception {
    Path file = Files.createTempFile("tw", ".wip");
    // The source mixes a data declaration, a switch, field selection, a call and two operators, so
    // the expected output shows how each is nested.
    Files.writeString(file, "data P(x: int);\ndef f(p: P): int = switch p { case P q -> g(q.x - 1) * 2 };");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      TW.main(new String[] {file.toString()});
    } finally {
      System.setOut(old);
      // Deleting in finally removes the temporary file even when TW throws.
      Files.delete(file);
    }
    assertEquals("Program(ConDef(P, Param(x, int)), FunDef(f, Param(p, P), int, SwitchExpr(Variable(p), "
        + "Case(P, q, OpExpr(FunCall(g, OpExpr(FieldSelect(Variable(q), x), sub, IntLiteral(1))), mult, IntLiteral(2))))))",
        out.toString().trim());
  }
}
