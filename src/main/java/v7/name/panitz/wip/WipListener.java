/*
 * Declares an enter and an exit callback for each of the eight rules the Wip parser reports. They
 * come on top of the generic hooks ParseTreeListener already defines for every rule, token and
 * error node. A walker calls them in nesting order, so one rule's enter and exit bracket the calls
 * of all the rules within it.
 */
package v7.name.panitz.wip;

import org.antlr.v4.runtime.tree.ParseTreeListener;

public
		interface WipListener extends ParseTreeListener{
	void enterStartSymbol(WipParser.StartSymbolContext ctx);
	void   exitStartSymbol(WipParser.StartSymbolContext ctx);
	void enterFunDef(WipParser.FunDefContext ctx);
	void   exitFunDef(WipParser.FunDefContext ctx);
	void enterConDef(WipParser.ConDefContext ctx);
	void   exitConDef(WipParser.ConDefContext ctx);
	void enterExpr(WipParser.ExprContext ctx);
	void   exitExpr(WipParser.ExprContext ctx);

	void enterPattern(WipParser.PatternContext ctx);
	void   exitPattern(WipParser.PatternContext ctx);
	void enterAddExpr(WipParser.AddExprContext ctx);
	void   exitAddExpr(WipParser.AddExprContext ctx);
	void enterMultExpr(WipParser.MultExprContext ctx);
	void   exitMultExpr(WipParser.MultExprContext ctx);
	void enterAtom(WipParser.AtomContext ctx);
	void   exitAtom(WipParser.AtomContext ctx);
	}
