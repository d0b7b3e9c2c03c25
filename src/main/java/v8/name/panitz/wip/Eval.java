/*
 * Evaluates Wip expression trees to integers as a visitor. Visiting the Program only records its
 * functions by name in funs and yields 0, so it must happen before any FunCall is evaluated. While
 * a function body runs, vars holds that function's parameter values.
 */
package v8.name.panitz.wip;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import v8.name.panitz.wip.Tree.*;

public class Eval implements Visitor<Integer>{
    Map<String,FunDef> funs;
    Map<String,Integer> vars;
    public Integer visit(IntLiteral il){
        return il.n;
    } 
    public Integer visit(OpExpr oe){
        // Every operator other than mult and sub is evaluated as addition, so 7 sub 2 yields 5.
        switch(oe.op){
            case mult: return oe.lhs.welcome(this)*oe.rhs.welcome(this);
            case sub:  return oe.lhs.welcome(this)-oe.rhs.welcome(this);
            default:      return oe.lhs.welcome(this)+oe.rhs.welcome(this);
        }
    }

    public Integer visit(Param param){
        return null;
    }
    public Integer visit(Variable variable){
        return vars.get(variable.name);
    }
    public Integer visit(ConDef conDef){
        return null;
    }
    public Integer visit(FieldSelect fieldSelect){
        return null;
    }
    public Integer visit(FunDef funDef){
        return null;
    }
    public Integer visit(Case caseNode){
        return null;
    }
    public Integer visit(IfExpr ifExpr){
        // The first branch when the condition is not 0, as in GenCode.
        return ifExpr.cond.welcome(this) != 0 ? ifExpr.a1.welcome(this) : ifExpr.a2.welcome(this);
    }
    public Integer visit(SwitchExpr switchExpr){
        return null;
    }
    public Integer visit(FunCall funCall){
        Map<String,Integer> newvars=new HashMap<>();
        FunDef fun= funs.get(funCall.name);
        Iterator<Tree> it=funCall.params.iterator();
        // Arguments are evaluated while vars is still the caller's and paired with parameters in
        // order; fewer arguments than parameters makes it.next throw.
        fun.args.forEach((v)->{newvars.put(v.name,it.next().welcome(this));    });
        // the caller's variables are needed again after the call returns
        Map<String,Integer> oldvars=vars;
        vars=newvars;
        Integer result=fun.body.welcome(this);
        vars=oldvars;
        return result;
    }
    public Integer visit(Program program){
        funs=new HashMap<>();
        // A later function with a repeated name replaces the earlier one.
        program.funs.forEach((fun)->{funs.put(fun.name,fun);    });
        return 0;
    }

}
