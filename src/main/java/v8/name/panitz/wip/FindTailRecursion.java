/*
 * Marks self-calls in tail position by walking each function body only through if branches, switch
 * cases and case bodies. Operands, conditions, switched values and call arguments are never
 * entered, so a call nested inside them stays unmarked.
 */
package v8.name.panitz.wip;

import v8.name.panitz.wip.Tree.*;

public class FindTailRecursion implements Visitor<Void>{
    public Void visit(IntLiteral il){
        return null;
    } 
    public Void visit(OpExpr oe){
        return null;
    }
    /**
     * Name of the function whose body is being walked; a FunDef visit must set it before any
     * FunCall is reached, or equals fails on null.
     */
    String currentFun = null;
    public Void visit(Param param){
        return null;
    }
    public Void visit(ConDef conDef){
        return null;
    }
    public Void visit(FunDef funDef){
        currentFun = funDef.name;
        funDef.body.welcome(this);
        return null;
    }
    public Void visit(Program program){
        program.funs.stream().forEach((fun)-> fun.welcome(this));
        return null;
    }
    public Void visit(Variable variable){
        return null;
    }
    public Void visit(FunCall funCall){
        if (currentFun.equals(funCall.name)) {
            funCall.isTailRecursive = true;
        }
        return null;
    }
    public Void visit(FieldSelect fieldSelect){
        return null;
    }
    public Void visit(IfExpr ifExpr){
        ifExpr.a1.welcome(this);
        ifExpr.a2.welcome(this);
        return null;
    }
    public Void visit(SwitchExpr switchExpr){
        switchExpr.cases.forEach(x -> x.welcome(this));
        return null;
    }
    public Void visit(Case caseNode){
        caseNode.e.welcome(this);
        return null;
    }
}
