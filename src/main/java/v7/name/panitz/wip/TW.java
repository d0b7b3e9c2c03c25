/*
 * Reads the file named by the first argument, lexes and parses it from the start rule, and prints
 * the Tree the parser stores in that rule's result.
 */
package v7.name.panitz.wip;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;

class TW{
   public static void main(String[] args) throws Exception{
      CharStream s = CharStreams.fromFileName(args[0]);
      WipLexer l = new WipLexer(s);
      WipParser p = new WipParser(new CommonTokenStream(l));
      WipParser.StartSymbolContext ctx=p.startSymbol();
      Tree pn=ctx.result;
      System.out.println(pn);
   }
}
