// Wip, version 7: the same syntax as version 8; the actions build a Tree, left in startSymbol's result.
grammar Wip;

startSymbol returns [Tree result] @init { $result = new Tree("Program"); }
  : ( conDef { $result.add($conDef.result); } | funDef { $result.add($funDef.result); } )* EOF ;
conDef returns [Tree result]
  : 'data' name=Ident { $result = new Tree("ConDef", $name.text); } '('
    ( p=Ident ':' t=Ident { $result.add(new Tree("Param", $p.text, $t.text)); }
      ( ',' p=Ident ':' t=Ident { $result.add(new Tree("Param", $p.text, $t.text)); } )* )? ')' ';' ;
funDef returns [Tree result]
  : 'def' name=Ident { $result = new Tree("FunDef", $name.text); } '('
    ( p=Ident ':' t=Ident { $result.add(new Tree("Param", $p.text, $t.text)); }
      ( ',' p=Ident ':' t=Ident { $result.add(new Tree("Param", $p.text, $t.text)); } )* )? ')'
    ':' type=Ident '=' expr ';' { $result.add($type.text).add($expr.result); } ;

expr returns [Tree result]
  : 'if' c=expr 'then' a=expr 'else' b=expr { $result = new Tree("IfExpr", $c.result, $a.result, $b.result); }
  | 'switch' e=expr { $result = new Tree("SwitchExpr", $e.result); } '{' ( pattern { $result.add($pattern.result); } )* '}'
  | addExpr { $result = $addExpr.result; } ;
pattern returns [Tree result]
  : 'case' con=Ident var=Ident '->' expr { $result = new Tree("Case", $con.text, $var.text, $expr.result); } ;
addExpr returns [Tree result]
  : l=multExpr { $result = $l.result; }
    ( op=ADD_OP r=multExpr { $result = new Tree("OpExpr", $result, $op.text.equals("+") ? "add" : "sub", $r.result); } )* ;
multExpr returns [Tree result]
  : l=atom { $result = $l.result; } ( '*' r=atom { $result = new Tree("OpExpr", $result, "mult", $r.result); } )* ;
atom returns [Tree result]
  : IntegerLiteral { $result = new Tree("IntLiteral", $IntegerLiteral.text); }
  | '(' expr ')' { $result = $expr.result; }
  | name=Ident { $result = new Tree("Variable", $name.text); }
    ( '(' { $result = new Tree("FunCall", $name.text); }
      ( a=expr { $result.add($a.result); } ( ',' a=expr { $result.add($a.result); } )* )? ')' )?
    ( '.' f=Ident { $result = new Tree("FieldSelect", $result, $f.text); } )* ;

ADD_OP : [+-] ;
IntegerLiteral : [0-9]+ ;
Ident : [a-zA-Z_][a-zA-Z_0-9]* ;
WS : [ \t\r\n]+ -> skip ;
