package v8.name.panitz.wip.antlr;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by {@link
 * WipParser}.
 */
public interface WipListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link WipParser#scase}.
	 *
	 * @param ctx the parse tree
	 */
	void enterScase(@NotNull WipParser.ScaseContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#scase}.
	 *
	 * @param ctx the parse tree
	 */
	void exitScase(@NotNull WipParser.ScaseContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#cases}.
	 *
	 * @param ctx the parse tree
	 */
	void enterCases(@NotNull WipParser.CasesContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#cases}.
	 *
	 * @param ctx the parse tree
	 */
	void exitCases(@NotNull WipParser.CasesContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#addOp}.
	 *
	 * @param ctx the parse tree
	 */
	void enterAddOp(@NotNull WipParser.AddOpContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#addOp}.
	 *
	 * @param ctx the parse tree
	 */
	void exitAddOp(@NotNull WipParser.AddOpContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#params}.
	 *
	 * @param ctx the parse tree
	 */
	void enterParams(@NotNull WipParser.ParamsContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#params}.
	 *
	 * @param ctx the parse tree
	 */
	void exitParams(@NotNull WipParser.ParamsContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#multExpr}.
	 *
	 * @param ctx the parse tree
	 */
	void enterMultExpr(@NotNull WipParser.MultExprContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#multExpr}.
	 *
	 * @param ctx the parse tree
	 */
	void exitMultExpr(@NotNull WipParser.MultExprContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#switchExpr}.
	 *
	 * @param ctx the parse tree
	 */
	void enterSwitchExpr(@NotNull WipParser.SwitchExprContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#switchExpr}.
	 *
	 * @param ctx the parse tree
	 */
	void exitSwitchExpr(@NotNull WipParser.SwitchExprContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#startSymbol}.
	 *
	 * @param ctx the parse tree
	 */
	void enterStartSymbol(@NotNull WipParser.StartSymbolContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#startSymbol}.
	 *
	 * @param ctx the parse tree
	 */
	void exitStartSymbol(@NotNull WipParser.StartSymbolContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#multOp}.
	 *
	 * @param ctx the parse tree
	 */
	void enterMultOp(@NotNull WipParser.MultOpContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#multOp}.
	 *
	 * @param ctx the parse tree
	 */
	void exitMultOp(@NotNull WipParser.MultOpContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#funDef}.
	 *
	 * @param ctx the parse tree
	 */
	void enterFunDef(@NotNull WipParser.FunDefContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#funDef}.
	 *
	 * @param ctx the parse tree
	 */
	void exitFunDef(@NotNull WipParser.FunDefContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#param}.
	 *
	 * @param ctx the parse tree
	 */
	void enterParam(@NotNull WipParser.ParamContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#param}.
	 *
	 * @param ctx the parse tree
	 */
	void exitParam(@NotNull WipParser.ParamContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#addExpr}.
	 *
	 * @param ctx the parse tree
	 */
	void enterAddExpr(@NotNull WipParser.AddExprContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#addExpr}.
	 *
	 * @param ctx the parse tree
	 */
	void exitAddExpr(@NotNull WipParser.AddExprContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#varOrFunCall}.
	 *
	 * @param ctx the parse tree
	 */
	void enterVarOrFunCall(@NotNull WipParser.VarOrFunCallContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#varOrFunCall}.
	 *
	 * @param ctx the parse tree
	 */
	void exitVarOrFunCall(@NotNull WipParser.VarOrFunCallContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#ifExpr}.
	 *
	 * @param ctx the parse tree
	 */
	void enterIfExpr(@NotNull WipParser.IfExprContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#ifExpr}.
	 *
	 * @param ctx the parse tree
	 */
	void exitIfExpr(@NotNull WipParser.IfExprContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#expr}.
	 *
	 * @param ctx the parse tree
	 */
	void enterExpr(@NotNull WipParser.ExprContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#expr}.
	 *
	 * @param ctx the parse tree
	 */
	void exitExpr(@NotNull WipParser.ExprContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#conDef}.
	 *
	 * @param ctx the parse tree
	 */
	void enterConDef(@NotNull WipParser.ConDefContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#conDef}.
	 *
	 * @param ctx the parse tree
	 */
	void exitConDef(@NotNull WipParser.ConDefContext ctx);
	/**
	 * Enter a parse tree produced by {@link WipParser#atom}.
	 *
	 * @param ctx the parse tree
	 */
	void enterAtom(@NotNull WipParser.AtomContext ctx);
	/**
	 * Exit a parse tree produced by {@link WipParser#atom}.
	 *
	 * @param ctx the parse tree
	 */
	void exitAtom(@NotNull WipParser.AtomContext ctx);
}
