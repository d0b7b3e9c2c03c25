// Wip: data constructors and functions. BuildTree fills each rule's result after the walk.
grammar Wip;

@header {
import org.antlr.v4.runtime.misc.Pair;
import v8.name.panitz.wip.Tree;
import v8.name.panitz.wip.Tree.*;
}

startSymbol returns [Program result] : (conDef | funDef)* EOF ;
conDef returns [ConDef result] : 'data' Ident LPAR params ')' ';' ;
funDef returns [FunDef result] : 'def' Ident LPAR params ')' ':' Ident '=' expr ';' ;
params returns [List<Param> result] : (param (',' param)*)? ;
param returns [Param result] : Ident ':' Ident ;

expr returns [Tree result] : ifExpr | switchExpr | addExpr ;
ifExpr returns [Tree result] : 'if' expr 'then' expr 'else' expr ;
switchExpr returns [Tree result] : 'switch' expr '{' cases '}' ;
cases returns [List<Case> result] : scase* ;
scase returns [Case result] : 'case' Ident Ident '->' expr ;
addExpr returns [Tree result] : multExpr addOp* ;
addOp returns [Pair<Operator,Tree> result] : ADD_OP multExpr ;
multExpr returns [Tree result] : atom multOp* ;
multOp returns [Pair<Operator,Tree> result] : '*' atom ;
atom returns [Tree result] : IntegerLiteral | LPAR expr ')' | varOrFunCall ;
varOrFunCall returns [Tree result] : Ident (LPAR (expr (',' expr)*)? ')')? ('.' Ident)* ;

LPAR : '(' ;
ADD_OP : [+-] ;
IntegerLiteral : [0-9]+ ;
Ident : [a-zA-Z_][a-zA-Z_0-9]* ;
WS : [ \t\r\n]+ -> skip ;
