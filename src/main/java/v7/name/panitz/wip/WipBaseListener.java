/*
 * Gives an empty body to every callback of WipListener, so a subclass overrides only the rule
 * events it needs. When a ParseTreeWalker drives the listener, each enter method fires before a
 * rule's children are walked and the matching exit method after them. Each pair takes that rule's
 * context object, from which a subclass can read the rule's children and tokens.
 */
package v7.name.panitz.wip;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

public class WipBaseListener implements WipListener{
	public WipBaseListener(){}
	public void enterStartSymbol(WipParser.StartSymbolContext ctx) {}
	public void exitStartSymbol(WipParser.StartSymbolContext ctx) {}
	public void enterFunDef(WipParser.FunDefContext ctx) {}
	public void exitFunDef(WipParser.FunDefContext ctx) {}
	public void enterConDef(WipParser.ConDefContext ctx) {}
	public void exitConDef(WipParser.ConDefContext ctx) {}
	public void enterExpr(WipParser.ExprContext ctx) {}
	public void exitExpr(WipParser.ExprContext ctx) {}

	public void enterPattern(WipParser.PatternContext ctx) {}
	public void exitPattern(WipParser.PatternContext ctx) {}
	public void enterAddExpr(WipParser.AddExprContext ctx) {}
	public void exitAddExpr(WipParser.AddExprContext ctx) {}
	public void enterMultExpr(WipParser.MultExprContext ctx) {}
	public void exitMultExpr(WipParser.MultExprContext ctx) {}
	public void enterAtom(WipParser.AtomContext ctx) {}
	public void exitAtom(WipParser.AtomContext ctx) {}
	
	
	/**
	 * These generic hooks fire for every rule, every token and every error node in the walk,
	 * alongside the rule-specific pairs above.
	 */
	@Override public void enterEveryRule(ParserRuleContext ctx) { }
	@Override public void exitEveryRule(ParserRuleContext ctx) { }
	@Override public void visitTerminal(TerminalNode node) { }
	@Override public void visitErrorNode(ErrorNode node) { }
}
