/*
 * Turns the typed tree into JVM class files through ASM. Visiting the Program first emits one
 * class file per constructor definition, each with public fields, an all-field constructor and a
 * toString. It then puts every function into a class Main as a public static method returning its
 * declared result type. Expression visits append instructions to the current method visitor mv, so
 * a function's body leaves its value on the operand stack for the closing return. The function and
 * constructor lookup maps are filled by the Program visit and must exist before any call is
 * compiled; vars is replaced per function.
 */
package v8.name.panitz.wip;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import v8.name.panitz.wip.Tree.*;

public class GenJBC implements Visitor<Void>{
  /**
   * Writer for Main only. With COMPUTE_MAXS and COMPUTE_FRAMES, ASM computes stack sizes and stack
   * map frames itself, so the numbers passed to visitMaxs are ignored.
   */
  ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES){
      // The program's classes cannot be loaded here; all of them extend Object directly.
      @Override protected String getCommonSuperClass(String type1, String type2){
          return "java/lang/Object";
      }
  };
  /**
   * The method currently being filled; the expression visitors write to whatever the last FunDef
   * visit set here.
   */
  MethodVisitor mv;
  Map<String,FunDef> funs;
  /**
   * Maps each parameter and case variable of the current function to its local variable slot.
   */
  Map<String,Integer> vars;
  Map<String,ConDef> cons;
  
  public GenJBC (Tree t){
  }

  @Override public Void visit(IntLiteral il){
      mv.visitLdcInsn(il.n);
      return null;
  }
  @Override public Void visit(OpExpr oe){
      // Left operand first, then right, so the stack holds lhs beneath rhs when the arithmetic
      // instruction pops both.
      oe.lhs.welcome(this);
      oe.rhs.welcome(this);
      switch (oe.op){
          case mult: mv.visitInsn(Opcodes.IMUL);break;
          case sub: mv.visitInsn(Opcodes.ISUB);break;
          default:mv.visitInsn(Opcodes.IADD);break;
      }
      return null;
  }
  @Override public Void visit(Param param){
      return null;
  }
  /**
   * The method descriptor from the parameter and result types; for example, params (int n, List l)
   * and result int give "(ILList;)I".
   */
  String descriptor(FunDef funDef){
      String args = "";
      for (Param arg:funDef.args)
          args += arg.getJBCType();
      return "("+args+")"+new Param(funDef.name,funDef.type).getJBCType();
  }
  @Override public Void visit(FunDef funDef){
      mv = cw.visitMethod(Opcodes.ACC_PUBLIC|Opcodes.ACC_STATIC,funDef.name,descriptor(funDef),null,null);
      vars = new HashMap<String,Integer>();
      // Static methods have no this, so the first parameter is slot 0; each parameter takes one
      // slot, numbered in declaration order, and the case variables follow.
      int i = 0;
      for (Param arg:funDef.args)
          vars.put(arg.name,i++);
      for (String localVar:funDef.localVars)
          vars.put(localVar,i++);
      funDef.body.welcome(this);
      box(funDef.body.type,funDef.type);
      mv.visitInsn(funDef.type.equals("int") ? Opcodes.IRETURN : Opcodes.ARETURN);
      mv.visitMaxs(1,1);
      mv.visitEnd();

      return null;
  }
  @Override public Void visit(ConDef conDef){
      // every constructor gets its own class file, so it needs its own writer
      ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
      // Class named after the constructor, a subclass of Object, with bytecode version 8.
      cw.visit(Opcodes.V1_8,Opcodes.ACC_PUBLIC+Opcodes.ACC_SUPER,conDef.name, 
                  null, "java/lang/Object", null);
         cw.visitSource("Main.wip", null);
         {
             for (Param arg:conDef.args){
             cw.visitField(Opcodes.ACC_PUBLIC, arg.name,arg.getJBCType(), null, null);
         }
         }
         {
String signature = "(";
for (Param arg:conDef.args){
 signature+= arg.getJBCType();
 }
           MethodVisitor mv = cw.visitMethod(Opcodes.ACC_PUBLIC, "<init>", signature + ")V", null, null);
         // Slot 0 holds this; Object's constructor must be invoked before any field is written.
         mv.visitVarInsn(Opcodes.ALOAD, 0);
         mv.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/Object", "<init>", "()V", false);
         // Constructor arguments start at slot 1, right after this; int arguments load with ILOAD
         // and all others as references.
         int i = 1;
         for (Param arg:conDef.args){
             mv.visitVarInsn(Opcodes.ALOAD, 0);
           if (arg.typ.equals("int"))
               mv.visitVarInsn(Opcodes.ILOAD, i);
           else
               mv.visitVarInsn(Opcodes.ALOAD, i);
         // Stores the argument into the field of the same name, so fields and constructor
         // parameters follow the same declaration order.
         mv.visitFieldInsn(Opcodes.PUTFIELD, conDef.name, arg.name, arg.getJBCType());
         i++;}
         mv.visitInsn(Opcodes.RETURN);
         mv.visitMaxs(1, 1);
         mv.visitEnd();}
       // toString is added before visitEnd closes the class.
       generateToString(cw,conDef);
         cw.visitEnd();
         // Written to the working directory as Name.class, matching the internal name used for the
         // class; a failed write ends the compilation.
         try(FileOutputStream out = new FileOutputStream(conDef.name+".class")){
         out.write(cw.toByteArray());}catch(IOException e){throw new UncheckedIOException(e);}
        return null;
  }

  /**
   * Emits a toString that returns the constructor name followed by its field values in
   * parentheses, separated by commas; for example, a Pair with fields 1 and 2 yields "Pair(1, 2)".
   * Each append returns the buffer, so one reference stays on the stack through the whole chain.
   */
  private  void generateToString(ClassWriter cv, ConDef conDef) {
       {
           MethodVisitor mv = cv.visitMethod(Opcodes.ACC_PUBLIC, "toString", "()Ljava/lang/String;", null, null);
         mv.visitTypeInsn(Opcodes.NEW,"java/lang/StringBuffer");
         mv.visitInsn(Opcodes.DUP);
         mv.visitMethodInsn(Opcodes.INVOKESPECIAL,"java/lang/StringBuffer","<init>","()V",false);
         // The new buffer is stored in slot 1 and reloaded, leaving one copy on the stack for the
         // append chain.
         mv.visitVarInsn(Opcodes.ASTORE,1); 
         mv.visitVarInsn(Opcodes.ALOAD,1);
         mv.visitLdcInsn(conDef.name);
         mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL,"java/lang/StringBuffer","append","(Ljava/lang/String;)Ljava/lang/StringBuffer;",false);
         mv.visitLdcInsn("(");
         mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL,"java/lang/StringBuffer","append","(Ljava/lang/String;)Ljava/lang/StringBuffer;",false);
         int i = 1;
        for (Param arg:conDef.args){
            // The separator goes before every field except the first.
            if (i > 1){
                mv.visitLdcInsn(", ");
                mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL,"java/lang/StringBuffer","append","(Ljava/lang/String;)Ljava/lang/StringBuffer;",false);
         }
             // Each field is read from this and appended as an int or, for any other type, as an
             // Object.
             mv.visitVarInsn(Opcodes.ALOAD, 0);
             mv.visitFieldInsn(Opcodes.GETFIELD, conDef.name, arg.name, arg.getJBCType());
             mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL,"java/lang/StringBuffer","append",(arg.typ.equals("int")?"(I":"(Ljava/lang/Object;")+")Ljava/lang/StringBuffer;",false);
         i++;}
         mv.visitLdcInsn(")");
         mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL,"java/lang/StringBuffer","append","(Ljava/lang/String;)Ljava/lang/StringBuffer;",false);
         mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL,"java/lang/StringBuffer","toString","()Ljava/lang/String;",false);
         mv.visitInsn(Opcodes.ARETURN);
         mv.visitMaxs(1, 1);
         mv.visitEnd();}
  }
  @Override public Void visit(Program program){
      // Constructor classes are written first with their own writers, independent of Main's writer
      // and of the maps below.
      program.cons.forEach(con->con.welcome(this));
      
          // visit must be the first call on the writer, before any method of Main is added.
          cw.visit(Opcodes.V1_8,Opcodes.ACC_PUBLIC|Opcodes.ACC_SUPER,
                  "Main", null, "java/lang/Object", null);
          cw.visitSource("Main.wip", null);

      // Both maps are filled before any function body is compiled, so calls may name functions or
      // constructors defined later.
      funs = new HashMap<String,FunDef>();
      program.funs.forEach(fun->funs.put(fun.name,fun));
      cons = new HashMap<String,ConDef>();
      program.cons.forEach(con->cons.put(con.name,con));
      
      program.funs.forEach(fun->fun.welcome(this));
      cw.visitEnd();
      try(FileOutputStream out = new FileOutputStream("Main.class")){
      out.write(cw.toByteArray());}catch(IOException e){throw new UncheckedIOException(e);}
      return null;
  }
  @Override public Void visit(Variable variable){
      // Loads the slot assigned to the name in the current function's vars map.
      mv.visitVarInsn(variable.type.equals("int") ? Opcodes.ILOAD : Opcodes.ALOAD,vars.get(variable.name));
      return null;
  }
  @Override public Void visit(FunCall funCall){
      // Functions take precedence over constructors with the same name; a name found in neither
      // map throws.
      FunDef fun  = funs.get(funCall.name);
      if (fun == null) {
          ConDef con = cons.get(funCall.name);
          if(con == null)
              throw new RuntimeException("unkown function name: "+funCall.name);
          // NEW then DUP: the constructor call consumes one reference, and the duplicate remains
          // as the expression's value.
          mv.visitTypeInsn(Opcodes.NEW,con.name);
          mv.visitInsn(Opcodes.DUP);
          pushArgs(funCall.params,con.args);
         String signature = "(";
         for (Param arg:con.args)
             signature+= arg.getJBCType();
         mv.visitMethodInsn(Opcodes.INVOKESPECIAL,con.name,"<init>",signature+")V",false);
      } else{          
      pushArgs(funCall.params,fun.args);
      mv.visitMethodInsn(Opcodes.INVOKESTATIC,"Main",funCall.name,descriptor(fun),false);
      }
      return null;
  }
  /** Pushes the arguments in order, each boxed where its parameter is not an int. */
  void pushArgs(List<Tree> params, List<Param> args){
      for (int i = 0; i < params.size(); i++){
          params.get(i).welcome(this);
          box(params.get(i).type,args.get(i).typ);
      }
  }
  /** An int value where Object is declared becomes an Integer. */
  void box(String actual, String declared){
      if (actual.equals("int") && !declared.equals("int"))
          mv.visitMethodInsn(Opcodes.INVOKESTATIC,"java/lang/Integer","valueOf","(I)Ljava/lang/Integer;",false);
  }
  @Override public Void visit(FieldSelect fieldSelect){
      fieldSelect.o.welcome(this);
      Param field = cons.get(fieldSelect.o.type).args.get(fieldSelect.nr);
      mv.visitFieldInsn(Opcodes.GETFIELD,fieldSelect.o.type,field.name,field.getJBCType());
      return null;
  }
  @Override public Void visit(IfExpr ifExpr){
      Label falseLabel = new Label();
      Label endLabel = new Label();
      ifExpr.cond.welcome(this);
      mv.visitJumpInsn(Opcodes.IFEQ,falseLabel);
      ifExpr.a1.welcome(this);
      mv.visitJumpInsn(Opcodes.GOTO,endLabel);
      mv.visitLabel(falseLabel);
      ifExpr.a2.welcome(this);
      mv.visitLabel(endLabel);
      return null;
  }
  /**
   * The matched object is on the stack; it is bound to the case variable before the body runs.
   */
  @Override public Void visit(Case caseNode){
      mv.visitTypeInsn(Opcodes.CHECKCAST,caseNode.con);
      mv.visitVarInsn(Opcodes.ASTORE,vars.get(caseNode.var));
      caseNode.e.welcome(this);
      return null;
  }
  /**
   * Each case but the last tests the object's class; the last one takes the object without a test,
   * so an object that no case matches fails its cast.
   */
  @Override public Void visit(SwitchExpr switchExpr){
      switchExpr.e.welcome(this);
      Label endLabel = new Label();
      for (int i = 0; i < switchExpr.cases.size(); i++){
          Case caseNode = switchExpr.cases.get(i);
          Label next = new Label();
          if (i < switchExpr.cases.size()-1){
              mv.visitInsn(Opcodes.DUP);
              mv.visitTypeInsn(Opcodes.INSTANCEOF,caseNode.con);
              mv.visitJumpInsn(Opcodes.IFEQ,next);
          }
          caseNode.welcome(this);
          mv.visitJumpInsn(Opcodes.GOTO,endLabel);
          mv.visitLabel(next);
      }
      mv.visitLabel(endLabel);
      return null;
  }
}
