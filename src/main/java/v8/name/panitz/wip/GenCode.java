/*
 * Compiles a Wip program to x86-64 assembly in AT&T syntax, written line by line to main.s. Each
 * expression leaves its value in %rax. Arguments go on the stack, pushed by the caller in order,
 * and are reached through %rbp offsets kept in vars for the function being emitted. Visiting the
 * Program emits all constructors, then all functions, then closes the file, so one instance serves
 * a single program.
 */
package v8.name.panitz.wip;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import v8.name.panitz.wip.Tree.*;

public class GenCode implements Visitor<Void>{
	Writer w;
    Map<String,Integer> vars;
    int label=0;
    String nextLabel(){
    	// Yields .L0, .L1 and so on, so every label it makes is distinct within one instance.
    	return ".L"+label++;
    }
	public GenCode(){
		try {
			w=new FileWriter("main.s");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	void write(String line){
		try {
			w.write(line);
			w.write("\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	void finish(){
		try {
			w.close();
		} catch (IOException e) {
		}
	}
    public Void visit(IntLiteral il){
    	write("  movq $"+il.n+", %rax");
        return null;
    } 
    public Void visit(OpExpr oe){
    	// The right operand is pushed first so the left one ends up in %rax, the destination; sub
    	// thus computes lhs minus rhs.
    	oe.rhs.welcome(this);
    	write("  pushq %rax");
    	oe.lhs.welcome(this);
    	write("  popq %rbx");
        switch(oe.op){
        case mult:	write("  imulq %rbx, %rax");break;
        case sub:	write("  subq %rbx, %rax");break;
        default:	write("  addq %rbx, %rax");break;
        }
        return null;
    }
    public Void visit(ConDef conDef){
    	write("\n  .globl "+conDef.name);
    	write("  .type "+conDef.name+", @function\n");
    	write(conDef.name+":");
    	write("  pushq %rbp");
    	write("  movq %rsp, %rbp");
    	write("  movl	$"+8*(1+conDef.args.size())+", %edi");
		write("  call	malloc@PLT");
		write("  movq	$"+conDef.number+", (%rax)");
		int j=8;
		// Copies arguments from the last stack slot to the first. With two arguments, the first
		// pushed sits at 24(%rbp) and goes to offset 8, and the second, at 16(%rbp), goes to 16,
		// so field k sits at 8*(1+k), where FieldSelect reads it.
		for(int i=conDef.args.size();i>0;i--){
			write("  movq	"+(i+1)*8+"(%rbp), %rdx");
	    	write("  movq	%rdx, "+j+"(%rax)");
	    	j+=8;
		}
		write("  movq %rbp, %rsp");
		write("  popq %rbp");
		write("  ret\n");
    	return null;
    }
    public Void visit(FunDef funDef){
    	write("\n  .globl "+funDef.name);
    	write("  .type "+funDef.name+", @function\n");
    	write(funDef.name+":");
    	write("  pushq %rbp");
    	write("  movq %rsp, %rbp");
    	vars=new HashMap<>();
    	// With two parameters a and b, a gets 24 and b gets 16, above the saved %rbp at 0 and the
    	// return address at 8; locals get -8, -16 and so on.
    	int i=(funDef.args.size()+1);
    	for(Param param:funDef.args){
    		vars.put(param.name,(i--)*8);
    	}
    	i=1;
    	for(String localVar:funDef.localVars){
    		vars.put(localVar,-(i++)*8);
    	}
    	write("  subq $"+8*funDef.localVars.size()+", %rsp");
    	// Tail-recursive calls jump here, reusing the frame with its local slots already reserved.
    	write(".L"+funDef.name+":");
    	funDef.body.welcome(this);
    	write("  addq $"+8*funDef.localVars.size()+", %rsp");
    	write("  movq %rbp, %rsp");
    	write("  popq %rbp");
    	write("  ret\n");
        return null;
    }
    public Void visit(Program program){
        program.cons.forEach((con)-> con.welcome(this));
        program.funs.forEach((fun)-> fun.welcome(this));
        finish();
        return null;
    }
    public Void visit(Param param){
        return null;
    }
    public Void visit(Variable variable){
    	write("  movq "+vars.get(variable.name)+"(%rbp), %rax");
        return null;
    }
    public Void visit(Case caseNode){
    	// Stores the switched value in the case variable's slot before the body runs, so the body
    	// can read it.
    	write("  movq %rax, "+vars.get(caseNode.var)+"(%rbp)");
    	caseNode.e.welcome(this);
        return null;
    }
    public Void visit(IfExpr ifExpr){
    	ifExpr.cond.welcome(this);
    	String endLabel=nextLabel();
    	String falseLabel=nextLabel();
    	write("  cmpq	$0, %rax");
    	write("  je	"+falseLabel);
    	ifExpr.a1.welcome(this);
    	write("  jmp	"+endLabel);
    	write(falseLabel+":");
    	ifExpr.a2.welcome(this);
    	write(endLabel+":");
        return null;
    }
    public Void visit(SwitchExpr switchExpr){
        switchExpr.e.welcome(this);
    	// The tag at offset 0 of the object picks the case; if none matches, control jumps to the
    	// end label.
    	write("  movq   (%rax), %rcx");
    	ArrayList<String> ls=new ArrayList<>();
    	switchExpr.cases.forEach((cas)->{
    		String l=nextLabel();
    		write("  cmpq  $"+cas.number+", %rcx");
        	write("  je  "+l);
        	ls.add(l);
    	});
    	String endLabel=nextLabel();
    	write("  jmp  "+endLabel);
    	Iterator<String> it=ls.iterator();
    	switchExpr.cases.forEach((cas)->{
    		write(it.next()+":");
    		cas.welcome(this);
    		write("  jmp  "+endLabel);
    	});
    	write(endLabel+":");
        return null;
    }
    public Void visit(FunCall funCall){
    	funCall.params.forEach((param)->{
    		param.welcome(this);
    		write("  pushq %rax");
    	});
    	if (funCall.isTailRecursive){
    		// Pops in reverse order, so the last argument lands at 16(%rbp) and the first at the
    		// highest slot, matching the offsets FunDef assigned.
    		for(int i=0;i<funCall.params.size();i++){
    			write("  popq %rax");
        		write("  movq %rax, "+(2+i)*8+"(%rbp)");
    		}
    		write("  jmp .L"+funCall.name);
    		return null;
    	};
		write("  call "+funCall.name);
    	// Drops the pushed arguments after the callee returns.
    	write("  addq $"+8*funCall.params.size()+", %rsp");
        return null;
    }
    public Void visit(FieldSelect fieldSelect){
    	fieldSelect.o.welcome(this);
    	write("  movq	"+8*(1+fieldSelect.nr)+"(%rax), %rax");
    	return null;
    }
}
