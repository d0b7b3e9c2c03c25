/*
 * Declares one visit per node kind, each returning R; nodes call the matching overload from
 * welcome, so every pass dispatches on the node's class.
 */
package v8.name.panitz.wip;

import v8.name.panitz.wip.Tree.*;

public interface Visitor<R> {
  public R visit(IntLiteral il);
  public R visit(OpExpr oe);
  public R visit(FunDef funDef);
  public R visit(ConDef conDef);
  public R visit(Param param);
  public R visit(Program program);
  public R visit(Variable variable);
  public R visit(FunCall funCall);
  public R visit(FieldSelect fieldSelect);
  public R visit(IfExpr ifExpr);  
  public R visit(Case caseNode);  
  public R visit(SwitchExpr switchExpr);
}
