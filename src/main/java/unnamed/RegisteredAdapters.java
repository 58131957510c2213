/*
 * The value types and their adapters that MessengerHelper.registerAdapters pairs in a registry.
 * Each adapter is a stateless singleton (a); nothing else in the app touches these types.
 */
package unnamed;

/**
 * The classes from here down to the first one with a static field declare no fields, methods or
 * constructors; they inherit equals and hashCode from Object, so two instances of one such class
 * are equal only when they are the same object.
 */
final class um4 {
}

final class ju4 {
}

final class ef0 {
}

final class in4 {
}

final class nn4 {
}

final class aj4 {
}

final class wi4 {
}

final class gl4 {
}

final class ot4 {
}

final class ti4 {
}

final class ni4 {
}

final class zo4 {
}

final class pw4 {
}

final class uk4 {
}

final class jk4 {
}

final class dp4 {
}

final class gt4 {
}

final class dt4 {
}

final class go4 {
}

final class mw4 {
}

final class lo4 {
}

final class jq4 {
}

final class uq4 {
}

final class rq4 {
}

final class nq4 {
}

final class zr4 {
}

final class cs4 {
}

final class is4 {
}

final class fs4 {
}

final class co4 {
}

final class ls4 {
}

final class os4 {
}

final class rs4 {
}

final class us4 {
}

final class at4 {
}

final class xs4 {
}

final class dm4 {
}

final class qr4 {
}

final class nr4 {
}

final class tr4 {
}

final class lt4 {
}

final class av4 {
}

final class pg4 {
}

final class fg4 {
}

final class bg4 {
}

final class kg4 {
}

final class zg4 {
}

final class ug4 {
}

final class eh4 {
}

final class jh4 {
}

final class oh4 {
}

final class th4 {
}

final class xh4 {
}

final class rs3 {
}

final class at3 {
}

final class ws3 {
}

final class dj4 {
}

final class lp3 {
}

final class jp3 {
}

final class ck4 {
}

final class tp3 {
}

final class pp3 {
}

final class lq3 {
}

final class jq3 {
}

final class bq3 {
}

final class wp3 {
}

final class lr3 {
}

final class jr3 {
}

final class wr3 {
}

final class tr3 {
}

final class os3 {
}

final class ls3 {
}

final class bs3 {
}

final class yr3 {
}

final class is3 {
}

final class fs3 {
}

final class xv4 {
}

final class dv4 {
}

final class pv4 {
}

final class mv4 {
}

final class gv4 {
}

final class uv4 {
}

final class sv4 {
}

final class aw4 {
}

final class jv4 {
}

final class jw4 {
}

final class gw4 {
}

final class dw4 {
}

final class rt4 {
}

final class sl4 {
}

final class hm4 {
}

final class wf4 {
}

final class yk4 {
}

final class zl4 {
}

final class gk4 {
}

final class pj4 {
}

final class vj4 {
}

final class mj4 {
}

final class zj4 {
}

final class yn4 {
}

final class un4 {
}

final class gp3 {
}

final class su4 {
}

final class yu4 {
}

final class vu4 {
}

final class sf4 {
}

final class ki4 {
}

final class hi4 {
}

final class ci4 {
}

final class oo4 {
}

final class wo4 {
}

final class to4 {
}

final class gq3 {
}

final class dq3 {
}

final class ip4 {
}

final class tp4 {
}

final class lp4 {
}

final class qp4 {
}

final class br3 {
}

final class zq3 {
}

final class xt4 {
}

final class ut4 {
}

final class mu4 {
}

final class pu4 {
}

final class xq4 {
}

final class kr4 {
}

final class ar4 {
}

final class hr4 {
}

final class qr3 {
}

final class or3 {
}

final class cl4 {
}

final class nk4 {
}

final class wp4 {
}

final class eq4 {
}

final class aq4 {
}

final class gr3 {
}

final class fr3 {
}

/**
 * This class and every class after it in this file hold an instance of themselves in a static
 * final field and declare nothing else. Their implicit constructor is package-private, so code in
 * this package could still create other instances besides the one kept in a.
 */
final class b54 {
    /**
     * Created once, when the JVM initializes the class on first use; the JVM runs that
     * initialization under its class-init lock, so every thread that reads a sees this same fully
     * built object.
     */
    static final b54 a = new b54();
}

final class ud4 {
    static final ud4 a = new ud4();
}

final class e54 {
    static final e54 a = new e54();
}

final class l54 {
    static final l54 a = new l54();
}

final class h54 {
    static final h54 a = new h54();
}

final class o54 {
    static final o54 a = new o54();
}

final class k14 {
    static final k14 a = new k14();
}

final class h14 {
    static final h14 a = new h14();
}

final class e44 {
    static final e44 a = new e44();
}

final class mc4 {
    static final mc4 a = new mc4();
}

final class e14 {
    static final e14 a = new e14();
}

final class b14 {
    static final b14 a = new b14();
}

final class f74 {
    static final f74 a = new f74();
}

final class g34 {
    static final g34 a = new g34();
}

final class t34 {
    static final t34 a = new t34();
}

final class d34 {
    static final d34 a = new d34();
}

final class i74 {
    static final i74 a = new i74();
}

final class bc4 {
    static final bc4 a = new bc4();
}

final class fc4 {
    static final fc4 a = new fc4();
}

final class xb4 {
    static final xb4 a = new xb4();
}

final class j64 {
    static final j64 a = new j64();
}

final class uy3 {
    static final uy3 a = new uy3();
}

final class n64 {
    static final n64 a = new n64();
}

final class i84 {
    static final i84 a = new i84();
}

final class w84 {
    static final w84 a = new w84();
}

final class s84 {
    static final s84 a = new s84();
}

final class n84 {
    static final n84 a = new n84();
}

final class ca4 {
    static final ca4 a = new ca4();
}

final class fa4 {
    static final fa4 a = new fa4();
}

final class ra4 {
    static final ra4 a = new ra4();
}

final class ma4 {
    static final ma4 a = new ma4();
}

final class f64 {
    static final f64 a = new f64();
}

final class va4 {
    static final va4 a = new va4();
}

final class ab4 {
    static final ab4 a = new ab4();
}

final class fb4 {
    static final fb4 a = new fb4();
}

final class ib4 {
    static final ib4 a = new ib4();
}

final class ob4 {
    static final ob4 a = new ob4();
}

final class tb4 {
    static final tb4 a = new tb4();
}

final class n94 {
    static final n94 a = new n94();
}

final class s44 {
    static final s44 a = new s44();
}

final class v94 {
    static final v94 a = new v94();
}

final class r94 {
    static final r94 a = new r94();
}

final class z94 {
    static final z94 a = new z94();
}

final class jc4 {
    static final jc4 a = new jc4();
}

final class ze4 {
    static final ze4 a = new ze4();
}

final class oz3 {
    static final oz3 a = new oz3();
}

final class jz3 {
    static final jz3 a = new jz3();
}

final class hz3 {
    static final hz3 a = new hz3();
}

final class lz3 {
    static final lz3 a = new lz3();
}

final class wz3 {
    static final wz3 a = new wz3();
}

final class sz3 {
    static final sz3 a = new sz3();
}

final class yz3 {
    static final yz3 a = new yz3();
}

final class a04 {
    static final a04 a = new a04();
}

final class d04 {
    static final d04 a = new d04();
}

final class h04 {
    static final h04 a = new h04();
}

final class n04 {
    static final n04 a = new n04();
}

final class gy3 {
    static final gy3 a = new gy3();
}

final class ny3 {
    static final ny3 a = new ny3();
}

final class ky3 {
    static final ky3 a = new ky3();
}

final class m44 {
    static final m44 a = new m44();
}

final class o14 {
    static final o14 a = new o14();
}

final class ht3 {
    static final ht3 a = new ht3();
}

final class mt3 {
    static final mt3 a = new mt3();
}

final class h24 {
    static final h24 a = new h24();
}

final class rt3 {
    static final rt3 a = new rt3();
}

final class ut3 {
    static final ut3 a = new ut3();
}

final class bv3 {
    static final bv3 a = new bv3();
}

final class dv3 {
    static final dv3 a = new dv3();
}

final class xt3 {
    static final xt3 a = new xt3();
}

final class au3 {
    static final au3 a = new au3();
}

final class yv3 {
    static final yv3 a = new yv3();
}

final class hw3 {
    static final hw3 a = new hw3();
}

final class xw3 {
    static final xw3 a = new xw3();
}

final class bx3 {
    static final bx3 a = new bx3();
}

final class xx3 {
    static final xx3 a = new xx3();
}

final class by3 {
    static final by3 a = new by3();
}

final class fx3 {
    static final fx3 a = new fx3();
}

final class ix3 {
    static final ix3 a = new ix3();
}

final class ox3 {
    static final ox3 a = new ox3();
}

final class rx3 {
    static final rx3 a = new rx3();
}

final class yc4 {
    static final yc4 a = new yc4();
}

final class r14 {
    static final r14 a = new r14();
}

final class c64 {
    static final c64 a = new c64();
}

final class y54 {
    static final y54 a = new y54();
}

final class k34 {
    static final k34 a = new k34();
}

final class vc4 {
    static final vc4 a = new vc4();
}

final class qc4 {
    static final qc4 a = new qc4();
}

final class cd4 {
    static final cd4 a = new cd4();
}

final class i44 {
    static final i44 a = new i44();
}

final class gf4 {
    static final gf4 a = new gf4();
}

final class kf4 {
    static final kf4 a = new kf4();
}

final class cf4 {
    static final cf4 a = new cf4();
}

final class gd4 {
    static final gd4 a = new gd4();
}

final class l44 {
    static final l44 a = new l44();
}

final class w44 {
    static final w44 a = new w44();
}

final class xy3 {
    static final xy3 a = new xy3();
}

final class x34 {
    static final x34 a = new x34();
}

final class o44 {
    static final o44 a = new o44();
}

final class v24 {
    static final v24 a = new v24();
}

final class x14 {
    static final x14 a = new x14();
}

final class a24 {
    static final a24 a = new a24();
}

final class t14 {
    static final t14 a = new t14();
}

final class e24 {
    static final e24 a = new e24();
}

final class t54 {
    static final t54 a = new t54();
}

final class r54 {
    static final r54 a = new r54();
}

final class et3 {
    static final et3 a = new et3();
}

final class je4 {
    static final je4 a = new je4();
}

final class re4 {
    static final re4 a = new re4();
}

final class ne4 {
    static final ne4 a = new ne4();
}

final class py3 {
    static final py3 a = new py3();
}

final class x04 {
    static final x04 a = new x04();
}

final class t04 {
    static final t04 a = new t04();
}

final class q04 {
    static final q04 a = new q04();
}

final class v64 {
    static final v64 a = new v64();
}

final class b74 {
    static final b74 a = new b74();
}

final class y64 {
    static final y64 a = new y64();
}

final class qu3 {
    static final qu3 a = new qu3();
}

final class uu3 {
    static final uu3 a = new uu3();
}

final class l74 {
    static final l74 a = new l74();
}

final class u74 {
    static final u74 a = new u74();
}

final class p74 {
    static final p74 a = new p74();
}

final class r74 {
    static final r74 a = new r74();
}

final class hv3 {
    static final hv3 a = new hv3();
}

final class lv3 {
    static final lv3 a = new lv3();
}

final class pd4 {
    static final pd4 a = new pd4();
}

final class kd4 {
    static final kd4 a = new kd4();
}

final class zd4 {
    static final zd4 a = new zd4();
}

final class ee4 {
    static final ee4 a = new ee4();
}

final class a94 {
    static final a94 a = new a94();
}

final class k94 {
    static final k94 a = new k94();
}

final class d94 {
    static final d94 a = new d94();
}

final class g94 {
    static final g94 a = new g94();
}

final class pw3 {
    static final pw3 a = new pw3();
}

final class tw3 {
    static final tw3 a = new tw3();
}

final class z34 {
    static final z34 a = new z34();
}

final class o34 {
    static final o34 a = new o34();
}

final class x74 {
    static final x74 a = new x74();
}

final class f84 {
    static final f84 a = new f84();
}

final class b84 {
    static final b84 a = new b84();
}

final class qv3 {
    static final qv3 a = new qv3();
}

final class uv3 {
    static final uv3 a = new uv3();
}
