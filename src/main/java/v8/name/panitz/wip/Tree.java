/*
 * Defines the abstract syntax tree: a program of constructor and function definitions whose bodies
 * are expression nodes. Every node accepts a Visitor through welcome, which calls the overload
 * matching its own class, so each pass is written as one Visitor. The type field and the nr,
 * number and localVars fields start empty and are filled by the type check for later passes.
 */
package v8.name.panitz.wip;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class Tree {
  /**
   * Type name of the node, such as "int", "Object" or a constructor name; null until a pass
   * assigns it.
   */
  String type=null;
  abstract <R> R welcome(Visitor<R> v);
  public static enum Operator {mult, add, sub};
  
  public static class FieldSelect extends Tree {
      Tree o;
      String field;
      /**
       * Index of the selected field within its constructor's parameter list, set during type
       * checking.
       */
      int nr = 0;
      public FieldSelect (Tree o, String field){
          this.o = o;
          this.field = field;
      }
      <R> R welcome(Visitor<R> v){
          return v.visit(this);
      }
  }
  
  /**
   * Not a tree node, so it has no welcome; it only describes a named, typed parameter or field.
   */
  public static class Param{
      String name;String typ;
      public Param(String name, String typ){this.name=name; this.typ=typ;}
      String getJBCType(){
           // "int" gives "I", "Object" gives java.lang.Object and any other name becomes a class
           // reference; for example, "List" gives "LList;".
           return (typ.equals("int"))?"I":"L"+(typ.equals("Object")?"java/lang/Object":typ) +";";  
      }
  }
  public static class ConDef extends Tree {
      String name;
      List<Param> args;
      int number;
      /**
       * Counter shared by all ConDef instances; each new definition takes the next value, so the
       * first three created get 0, 1 and 2.
       */
      static int nr = 0;
      public ConDef (String image, List<Param> args){
          this.name = image;
          this.args = args;
          this.number = nr++;
      }
      <R> R welcome(Visitor<R> v){
          return v.visit(this);
      }
  }

  public static class FunCall extends Tree {
      String name;
      List<Tree> params;
      public boolean isTailRecursive = false;
      public FunCall (String image, List<Tree> params){
          this.name = image;
          this.params = params;
      }
      <R> R welcome(Visitor<R> v){
          return v.visit(this);
      }
  }
  public static class Variable extends Tree {
      String name;
      public Variable (String name){
          this.name = name;
      }
      <R> R welcome(Visitor<R> v){
          return v.visit(this);
      }
  }

  public static class Program extends Tree {
      List<ConDef> cons;
      List<FunDef> funs;
      public Program (List<ConDef> cons, List<FunDef> funs){
          this.cons = cons;
          this.funs = funs;
      }
      <R> R welcome(Visitor<R> v){
          return v.visit(this);
      }
  }

  public static class FunDef extends Tree {
      String name; List<Param> args; Tree body;
      /**
       * Starts empty; during type checking it is replaced by the set of variables bound in the
       * body's cases.
       */
      Set<String> localVars;
      public FunDef(String name,List<Param> args,Tree body,String type){
          this.name=name; this.args=args; this.body=body; this.type = type;
          localVars = new HashSet<String>();
      }
      <R> R welcome(Visitor<R> v){
          return v.visit(this);
      }
  }

  public static class IfExpr extends Tree{
        Tree cond,a1,a2;
        public IfExpr(Tree cond,Tree a1,Tree a2){
            this.cond=cond; this.a1=a1; this.a2 = a2;
        }
        <R> R welcome(Visitor<R> v){
            return v.visit(this);
        }
    }

  public static class OpExpr extends Tree{
        Tree lhs,rhs;
        Operator op;
        public OpExpr(Tree lhs,Operator op,Tree rhs){
            this.lhs=lhs; this.op=op; this.rhs=rhs;
        }
        <R> R welcome(Visitor<R> v){
            return v.visit(this);
        }
    }

  public static class IntLiteral extends Tree{
        int n;
        public IntLiteral(int n){this.n=n;}
        <R> R welcome(Visitor<R> v){
            return v.visit(this);
        }
    }
  public static class SwitchExpr extends Tree{
        Tree e;
        List<Case> cases;
        public SwitchExpr(Tree e,List<Case> cases){
            this.e=e; this.cases=cases;
        }
        <R> R welcome(Visitor<R> v){
            return v.visit(this);
        }
    }
  public static class Case extends Tree{
        String con,var; Tree e;
        /**
         * Copied from the matched constructor's number during type checking.
         */
        public int number;
        public Case(String con,String varName,Tree e){
            this.con=con; this.var=varName; this.e=e;
        }
        <R> R welcome(Visitor<R> v){
            return v.visit(this);
        }
    }
  
}
