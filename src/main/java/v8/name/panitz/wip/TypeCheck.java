/*
 * Checks that a program is well typed and annotates the tree along the way, with types as plain
 * strings: "int", "Object" or a constructor name. The Program visit first registers all
 * constructors and functions, then checks constructor field types and after that each function, so
 * definitions may refer to one another in any order. Each function gets fresh variable and
 * local-variable sets, and case branches temporarily bind their own variable. Any violation throws
 * a RuntimeException, ending the check at the first error.
 */
package v8.name.panitz.wip;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import v8.name.panitz.wip.Tree.*;

public class TypeCheck implements Visitor<String>{
  Map<String,FunDef> funs;
  Map<String,ConDef> cons;
  Map<String,String> vars;  
  /**
   * Variables bound by cases in the current function, handed to FunDef.localVars when the function
   * is done.
   */
  Set<String> localVars;  
  
  @Override public String visit(IntLiteral il){
      il.type = "int"; return "int";
  }
  @Override public String visit(OpExpr oe){
      String lt = oe.lhs.welcome(this);
      String rt = oe.rhs.welcome(this); 
      if (!lt.equals("int"))
          throw new RuntimeException("kein int in Operand. Typ des Operanden: "+lt);
      if (!rt.equals("int"))
          throw new RuntimeException("kein int in Operand. Typ des Operanden: "+rt);
      oe.type = "int";
      return "int";
  }
  @Override public String visit(Param param){
      return null;
  }
  @Override public String visit(FunDef funDef){
      vars = new HashMap<String,String>();
      localVars = new HashSet<String>();
      funDef.args.forEach(arg->{
        String t = arg.typ;
        vars.put(arg.name,t);
        // Parameter types must be int, Object or a declared constructor.
        if (!t.equals("Object") && !t.equals("int") && cons.get(t) == null)
            throw new RuntimeException("unknown type: "+t);
        });
      String t = funDef.body.welcome(this);
      // A declared result of Object accepts any body type; otherwise the body type must match
      // exactly.
      if (!t.equals(funDef.type) && !funDef.type.equals("Object"))
          throw new RuntimeException("wrong result type for function "+funDef.name+". Declared type: "+funDef.type+" Actual type: "+t);
      funDef.localVars = localVars;
      return t;
  }
  @Override public String visit(ConDef conDef){
      conDef.args.forEach(arg->{
              String t = arg.typ;
              if (!t.equals("Object") && !t.equals("int") && cons.get(t) == null)
                  throw new RuntimeException("unknown type: "+t);
              });
      conDef.type = conDef.name;
      return conDef.type;
  }
  @Override public String visit(Program program){
      funs = new HashMap<String,FunDef>();
      program.funs.forEach(fun->funs.put(fun.name,fun));
      cons = new HashMap<String,ConDef>();
      program.cons.forEach(con->cons.put(con.name,con));
      program.cons.forEach(con->con.welcome(this));
      program.funs.forEach(fun->fun.welcome(this));
      
      return "int";
  }
  @Override public String visit(Variable variable){
      String t = vars.get(variable.name);
      if (t==null)
          throw new RuntimeException("Unkown variable: "+variable.name);
      variable.type = t;
      return t;
  }
  @Override public String visit(FunCall funCall){
      FunDef fun  = funs.get(funCall.name);
      if (fun != null){
          List<Param> args= fun.args;
          checkParameters(funCall, args);
          // A call's type is the callee's declared result type, so it does not depend on whether
          // the callee has been checked yet.
          return funCall.type = fun.type;
      } else{          
          ConDef con = cons.get(funCall.name);
          if (con != null){
              List<Param> args= con.args;
              checkParameters(funCall, args);
              // A constructor call's type is the constructor's name, already set because
              // constructors are checked before functions.
              return funCall.type = con.type;
            }
          throw new RuntimeException("unknown function "+funCall.name);
        }      
  }

  private void checkParameters(FunCall funCall, List<Param> args) {
      // Counts are compared first, so the two iterators below advance in step and params.next()
      // never runs out.
      if (args.size() != funCall.params.size())
          throw new RuntimeException("Wrong number of arguments for function "+funCall.name );
      Iterator<Param> as = args.iterator();
      Iterator<Tree> params = funCall.params.iterator();
      while(as.hasNext()){
          Param arg = as.next();
          Tree param = params.next();
          String pt = param.welcome(this);
          // A parameter declared Object accepts any argument type; otherwise the types must be
          // equal.
          if (!arg.typ.equals(pt) && !arg.typ.equals("Object"))
              throw new RuntimeException("Wrong parameter type for function "+funCall.name);
      }
  }
  @Override public String visit(FieldSelect fieldSelect){
    String ot = fieldSelect.o.welcome(this);
    ConDef con = cons.get(ot);
    // The object's type must name a constructor, and that constructor must have the field.
    if (con == null)
       throw new RuntimeException("field selection on  non struct type: "+ot);
    if (!con.args.stream().anyMatch(arg->arg.name.equals(fieldSelect.field)))
       throw new RuntimeException("unknown field selection on struct type: "+ot+" field "+fieldSelect.field);
    // Records the field's position and returns its declared type; for example, selecting y on
    // Pair(x, y) stores nr 1.
    int i = 0;
    for (Param arg:con.args)
        if (arg.name.equals(fieldSelect.field)){
            fieldSelect.nr = i;
            return fieldSelect.type = arg.typ;
        }
        else
            i++;
    return null;
  }
  @Override public String visit(IfExpr ifExpr){
      String ct = ifExpr.cond.welcome(this);
      if (!ct.equals("int"))
          throw new RuntimeException("condition not of type int: "+ct);
      ifExpr.a1.welcome(this);
      ifExpr.a2.welcome(this);
      // All three parts are visited so their nodes get types; the expression's type is the one
      // both branches share.
      return ifExpr.type = branchType(ifExpr.a1.type, ifExpr.a2.type, "if");
  }
  @Override public String visit(SwitchExpr switchExpr){
      String et = switchExpr.e.welcome(this);
      if (et.equals("int"))
          throw new RuntimeException("switch on non struct type: "+et);
      // The cases' types meet in the switch's type; with no cases it keeps its earlier value, null
      // unless already set.
      switchExpr.cases.forEach(c->{
          String t = c.welcome(this);
          switchExpr.type = switchExpr.type == null ? t : branchType(switchExpr.type, t, "switch");});
      return switchExpr.type;
  }
  /**
   * The type of a value that one of several branches gives: equal types stay, two different
   * object types meet in Object, and int beside an object type is an error.
   */
  private String branchType(String t1, String t2, String expr){
      if (t1.equals(t2)) return t1;
      if (t1.equals("int") || t2.equals("int"))
          throw new RuntimeException("different branch types in "+expr+": "+t1+" and "+t2);
      return "Object";
  }
  @Override public String visit(Case caseNode){
      // A case variable may not shadow a parameter or an enclosing case variable.
      if (vars.containsKey(caseNode.var))
          throw new RuntimeException("variable allready defined: "+caseNode.var);
      ConDef con = cons.get(caseNode.con);
      if (con == null)
          throw new RuntimeException("unknown constructor name: "+caseNode.con);
      localVars.add(caseNode.var);
      // Bound with the constructor's name as its type only while the body is checked, then removed
      // so it is out of scope afterwards.
      vars.put(caseNode.var,caseNode.con);
      caseNode.number = con.number;
      String result = caseNode.e.welcome(this);
      vars.remove(caseNode.var);
      return result;
  }
}
