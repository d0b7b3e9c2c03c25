/*
 * Parses a factorial definition with the generated lexer and parser, builds the syntax tree by
 * walking the parse tree with BuildTree, and evaluates a call through the Eval visitor.
 */
package v8.name.panitz.wip;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTreeWalker;
import org.junit.jupiter.api.Test;

import v8.name.panitz.wip.Tree.*;
import v8.name.panitz.wip.antlr.BuildTree;
import v8.name.panitz.wip.antlr.WipLexer;
import v8.name.panitz.wip.antlr.WipParser;

class EvalTest {
  @Test
  void evaluatesCall() {
    WipParser parser = new WipParser(new CommonTokenStream(new WipLexer(CharStreams.fromString(
        "def fac(n: int, acc: int): int = if n then fac(n - 1, acc * n) else acc;"))));
    WipParser.StartSymbolContext tree = parser.startSymbol();
    // The walk must come before tree.result is read, since the listener fills it in during the
    // walk.
    ParseTreeWalker.DEFAULT.walk(new BuildTree(), tree);
    Eval eval = new Eval();
    // Visiting the program first lets the later call find fac.
    eval.visit(tree.result);
    // fac(5, 1) goes to fac(4, 5), fac(3, 20), fac(2, 60), fac(1, 120), fac(0, 120); n is then 0,
    // so the else branch gives acc, 120.
    assertEquals(120, eval.visit(new FunCall("fac", List.of(new IntLiteral(5), new IntLiteral(1)))));
  }
}
