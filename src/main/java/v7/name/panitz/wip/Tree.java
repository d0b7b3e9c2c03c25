package v7.name.panitz.wip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A node of the v7 syntax tree, built by the grammar's actions: a constructor name and its parts,
 * which are names, numbers or further nodes. It prints in constructor style, for example
 * OpExpr(Variable(n), mult, IntLiteral(2)).
 */
public class Tree {
   String name;
   List<Object> parts = new ArrayList<>();
   public Tree(String name, Object... parts){
      this.name = name;
      this.parts.addAll(Arrays.asList(parts));
   }
   Tree add(Object part){
      parts.add(part);
      return this;
   }
   public String toString(){
      return parts.stream().map(String::valueOf).collect(Collectors.joining(", ", name + "(", ")"));
   }
}
