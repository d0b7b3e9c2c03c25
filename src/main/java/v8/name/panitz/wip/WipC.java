/*
 * Compiles the source file named by the first argument. ANTLR lexes and parses it, a BuildTree
 * listener walk leaves the tree in the start context's result, and the remaining passes run over
 * that tree in order.
 */
package v8.name.panitz.wip;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

import v8.name.panitz.wip.antlr.BuildTree;
import v8.name.panitz.wip.antlr.WipLexer;
import v8.name.panitz.wip.antlr.WipParser;

public class WipC {        
  public static void main(String[] args)throws Exception{
    CharStream codePointCharStream = CharStreams.fromFileName(args[0]);
    WipLexer lexer = new WipLexer(codePointCharStream);
    WipParser parser = new WipParser(new CommonTokenStream(lexer));
    WipParser.StartSymbolContext tree = parser.startSymbol();
    ParseTreeWalker.DEFAULT.walk(new BuildTree(),tree);
    // Runs first, filling the types, field and constructor numbers and localVars that later passes
    // read.
    tree.result.welcome(new TypeCheck());
    tree.result.welcome(new FindTailRecursion());
    tree.result.welcome(new GenJBC(tree.result));
    tree.result.welcome(new GenCode());
  }
}
