/*
 * Turns a Wip parse tree into Tree nodes by storing each rule's node in its context's result field
 * when the rule is exited. Exit callbacks fire only after all children are walked, so each method
 * combines results its children have already stored, and exitStartSymbol finally yields the
 * Program. Operator chains fold from the left: each op context pairs an Operator with its right
 * operand, and the enclosing expression wraps the running result in an OpExpr.
 */
package v8.name.panitz.wip.antlr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.misc.Pair;
import org.antlr.v4.runtime.tree.TerminalNode;

import v8.name.panitz.wip.Tree;
import v8.name.panitz.wip.Tree.*;
import v8.name.panitz.wip.antlr.WipParser.*;

public class BuildTree extends WipBaseListener {

	@Override
	public void exitStartSymbol(StartSymbolContext ctx) {
		ctx.result = new Tree.Program(//
				ctx.conDef().stream()//
						.map(cc -> cc.result)//
						.collect(Collectors.toList()),//
				ctx.funDef().stream()//
						.map(fc -> fc.result)//
						.collect(Collectors.toList()));
	}

	@Override
	public void exitFunDef(FunDefContext ctx) {
		// A null params result becomes an empty list, so FunDef never gets a null parameter list.
		List<Param> args = ctx.params().result;
		ctx.result = new Tree.FunDef( //
				ctx.Ident(0).getText(), //
				args == null ? new ArrayList<Param>() : args,//
				ctx.expr().result, //
				ctx.Ident(1).getText());
	}

	@Override
	public void exitParams(ParamsContext ctx) {
		ctx.result = ctx.param().stream()//
				.map(pc -> pc.result)//
				.collect(Collectors.toList());
	}

	@Override
	public void exitParam(ParamContext ctx) {
		ctx.result = new Param(ctx.Ident(0).getText(), ctx.Ident(1).getText());
	}

	@Override
	public void exitExpr(ExprContext ctx) {
		// The alternatives are tried in order; if none is present, result stays unset.
		if (ctx.ifExpr() != null) {
			ctx.result = ctx.ifExpr().result;
		} else if (ctx.switchExpr() != null) {
			ctx.result = ctx.switchExpr().result;
		} else if (ctx.addExpr() != null) {
			ctx.result = ctx.addExpr().result;
		}
	}

	@Override
	public void exitAddExpr(AddExprContext ctx) {
		// Left fold: for 1 - 2 + 3 the result goes 1, then OpExpr(1, sub, 2), then
		// OpExpr(OpExpr(1, sub, 2), add, 3).
		ctx.result = ctx.multExpr().result;
		for (AddOpContext p : ctx.addOp()) {
			ctx.result = new OpExpr(ctx.result, p.result.a, p.result.b);
		}
	}

	@Override
	public void exitAddOp(AddOpContext ctx) {
		// Any ADD_OP text other than "+" is treated as subtraction.
		ctx.result = new Pair<>(
				ctx.ADD_OP().getText().equals("+") ? Operator.add : Operator.sub,
				ctx.multExpr().result);
	}

	@Override
	public void exitMultExpr(MultExprContext ctx) {
		ctx.result = ctx.atom().result;
		for (MultOpContext p : ctx.multOp()) {
			ctx.result = new OpExpr(ctx.result, p.result.a, p.result.b);
		}
	}

	@Override
	public void exitMultOp(MultOpContext ctx) {
		// Every multOp maps to multiplication, whatever its token text.
		ctx.result = new Pair<>(Operator.mult, ctx.atom().result);
	}

	@Override
	public void exitConDef(ConDefContext ctx) {
		// Same null guard as in exitFunDef, giving an empty field list.
		List<Param> args = ctx.params().result;
		ctx.result = new Tree.ConDef(ctx.Ident().getText(),//
				args == null ? new ArrayList<Param>() : args);
	}

	@Override
	public void exitAtom(AtomContext ctx) {
		if (ctx.IntegerLiteral() != null) {
			// Integer.parseInt throws NumberFormatException for literals outside the int range.
			ctx.result = new IntLiteral(Integer.parseInt(ctx.IntegerLiteral()
					.getText()));
		} else if (ctx.expr() != null) {
			ctx.result = ctx.expr().result;
		} else if (!ctx.varOrFunCall().isEmpty()) {
			ctx.result = ctx.varOrFunCall().result;
		}
	}

	@Override
	public void exitIfExpr(IfExprContext ctx) {
		ctx.result = new IfExpr(//
				ctx.expr(0).result, //
				ctx.expr(1).result, //
				ctx.expr(2).result);
	}

	@Override
	public void exitSwitchExpr(SwitchExprContext ctx) {
		ctx.result = new Tree.SwitchExpr(//
				ctx.expr().result, //
				ctx.cases().result);
	}

	@Override
	public void exitCases(CasesContext ctx) {
		ctx.result = ctx.scase().stream()//
				.map(cc -> cc.result)//
				.collect(Collectors.toList());
	}

	@Override
	public void exitScase(ScaseContext ctx) {
		ctx.result = new Case(ctx.Ident(0).getText(), ctx.Ident(1).getText(), ctx.expr()
				.result);

	}

	@Override
	public void exitVarOrFunCall(VarOrFunCallContext ctx) {
		if (ctx.LPAR() != null) {
			ctx.result = new FunCall(ctx.Ident(0).getText(), ctx.expr().stream()
					.map(c -> c.result).collect(Collectors.toList()));
		} else {
			ctx.result = new Variable(ctx.Ident(0).getText());
		}
		// every further identifier after the first selects a field
		Iterator<TerminalNode> it = ctx.Ident().iterator();
		// Skips the first identifier, already used as the variable or function name; a.b.c becomes
		// FieldSelect(FieldSelect(Variable a, b), c).
		it.next();
		it.forEachRemaining(f -> {
			ctx.result = new FieldSelect(ctx.result, f.getText());
		});
	}

}
