/*
 * Holds fixed int identifiers as public static final fields, grouped into static nested holder
 * classes that have no methods and are never instantiated. The holders' values fall in separate
 * numeric bands that do not overlap, so any one value belongs to at most one holder. This holds
 * even though the same field names recur across holders with unrelated values. StyleableIndices
 * differs from the rest: its int fields are small positions from 0 to 126, and its int arrays list
 * large values, many of them equal to AttributeIds constants. All state is fixed once, when each
 * nested class initialises, either by field initializers or by static blocks.
 */
package resources.ids;

/**
 * 资源ids表：
 * - 每个内部类对应一种资源类型
 * - 资源索引数组及其下标见<code>StyleableIndices</code>
 */
public final class Resources2 {
    /**
     * Private, and together with the final modifier on the class it leaves Resources2 with no
     * instances and no subclasses. Nothing needs one, because every nested holder is static and is
     * reached as Resources2.AttrIds.i6idxj without an enclosing object.
     */
    private Resources2() {
    }

    /**
     * Values here run from 2130771969 to 2130772048, below the lowest AttributeIds value of
     * 2130968576, so the two holders never share a number even where they share a name:
     * AttrIds.avndv6ry is 2130771993 while AttributeIds.avndv6ry is 2130968588. Nine fields are
     * blank finals filled in by the static block below; the rest carry their value at the
     * declaration.
     */
    public static final class AttrIds {
        /**
         * Like every field in this file with a literal initializer, this is a Java constant
         * variable. Classes that read it compile the number 2130771993 into their own code, so an
         * edit here reaches them only after they are recompiled, and the field may serve as a
         * switch case label. Fields are listed alphabetically by name, not by value.
         */
        public static final int avndv6ry = 2130771993;
        /**
         * Declared without a value, so it is not a constant variable; its value, 2130771996, comes
         * from the static block. Callers read it at run time, and their first read triggers
         * initialization of AttrIds. Unlike its initialised neighbours, it cannot appear as a
         * switch case label or as an annotation element value.
         */
        public static final int azejrcjmj;
        public static final int b8itf19dq = 2130772018;
        public static final int bl6x8w09 = 2130772020;
        public static final int bo6zkwm1d = 2130772025;
        public static final int chmyjhcy = 2130771977;
        public static final int csoreo6l;
        public static final int cxt4wkx = 2130772011;
        public static final int d4bo1k;
        public static final int ejj17mcrq;
        /**
         * The twelve lowest values, from i6idxj up to ffdarjef here, are the consecutive numbers
         * 2130771969 to 2130771980. The next value in use is avndv6ry's 2130771993, so the twelve
         * numbers 2130771981 to 2130771992 belong to no field of AttrIds.
         */
        public static final int ffdarjef = 2130771980;
        public static final int gheaswjikd = 2130771974;
        public static final int gn9jnd3 = 2130772021;
        public static final int i0mql38y = 2130772048;
        /**
         * i6idxj holds the smallest value of AttrIds, 2130771969. In every other holder with an
         * int field of this name it likewise holds that holder's smallest value, for example
         * 2131820544 in StringIds and 2131165184 in DimenIds.
         */
        public static final int i6idxj = 2130771969;
        public static final int igjany = 2130771973;
        public static final int j2rvul = 2130772002;
        /**
         * jczq0so0q and i0mql38y, at 2130772047 and 2130772048, stand apart from the rest. The run
         * before them ends at y3rg8fu75 with 2130772026, which leaves 2130772027 to 2130772046
         * unused here. 2130772048 is the largest value in AttrIds.
         */
        public static final int jczq0so0q = 2130772047;
        public static final int koj190 = 2130771975;
        public static final int lm2ed2cmf = 2130772022;
        public static final int lq62dhxsm;
        public static final int mjtq1oyf = 2130772013;
        public static final int mz7r8qzi;
        public static final int nsbkjvfc = 2130772012;
        public static final int nv0dju7;
        public static final int odeikb = 2130771979;
        public static final int p2ozsdganz = 2130771978;
        public static final int ptis9dahkg = 2130772024;
        public static final int pwu88u;
        public static final int q7hnvzv1 = 2130771970;
        public static final int rm82nq6o = 2130771972;
        /**
         * From slxa4ci at 2130772010 to y3rg8fu75 at 2130772026, the seventeen values are
         * consecutive. The four numbers 2130772006 to 2130772009, just before this run, are held
         * by no field.
         */
        public static final int slxa4ci = 2130772010;
        public static final int sr6tkq = 2130771999;
        public static final int tib6st1 = 2130772015;
        public static final int txhvglybj = 2130772016;
        public static final int udrupi;
        public static final int uy2mzc = 2130771976;
        public static final int uya1wt = 2130772014;
        public static final int wecb2a6i = 2130772019;
        public static final int x3a9uj1 = 2130771994;
        public static final int x3e6izl10 = 2130771971;
        public static final int y3rg8fu75 = 2130772026;
        public static final int z7pikhrih9 = 2130772017;
        public static final int zmq6t0g1 = 2130772023;

        static {
            // With these nine values in place, every number from 2130771993 (avndv6ry) through
            // 2130772005 (pwu88u) is held by some field; for instance, 2130771997 here sits
            // between azejrcjmj at 2130771996 and nv0dju7 at 2130771998.
            csoreo6l = 2130771997;
            d4bo1k = 2130772003;
            udrupi = 2130771995;
            pwu88u = 2130772005;
            nv0dju7 = 2130771998;
            lq62dhxsm = 2130772001;
            mz7r8qzi = 2130772000;
            ejj17mcrq = 2130772004;
            azejrcjmj = 2130771996;
        }

        /**
         * Private, so only code within Resources2 could create an AttrIds, and none does. An
         * instance would carry no state, because every member is static.
         */
        private AttrIds() {
        }
    }

    /**
     * Values run from 2130968576 (i6idxj) to 2130969718 (omvjr6pl), and every field is initialised
     * at its declaration, so all of them are constant variables inlined into callers. Many of
     * these numbers are also written out as literals in the StyleableIndices arrays. Those arrays
     * repeat the digits rather than referring to these fields, so a value edited here is not
     * changed there.
     */
    public static final class AttributeIds {
        public static final int a4b1cxb = 2130969375;
        public static final int a4vrks = 2130969627;
        public static final int abh0ai5m3 = 2130969605;
        public static final int ady2ad = 2130969384;
        public static final int affyif81n = 2130969546;
        public static final int akcqd0ffkq = 2130968787;
        public static final int aojsgj3w = 2130968693;
        public static final int aqat7m0 = 2130969393;
        public static final int avndv6ry = 2130968588;
        public static final int aw5o0el = 2130968845;
        public static final int azejrcjmj = 2130968591;
        public static final int b08vajel = 2130968632;
        public static final int b3kz2xya31 = 2130969274;
        public static final int b70wcl0b = 2130969505;
        public static final int b8itf19dq = 2130968612;
        public static final int bcn9oy = 2130968744;
        public static final int bdgjf6mfp = 2130969602;
        public static final int biaelt = 2130968752;
        public static final int bl6x8w09 = 2130968614;
        public static final int bo6zkwm1d = 2130968619;
        public static final int bs81lgxe82 = 2130968805;
        public static final int btdcrs = 2130968867;
        public static final int c05pi43o = 2130968996;
        public static final int c0tspcq = 2130969339;
        public static final int c8eo4p = 2130969519;
        public static final int c8kzmnfe = 2130969543;
        public static final int ccav8kol = 2130968944;
        public static final int cdlvv6x = 2130969509;
        public static final int cfrqh6fl = 2130969520;
        public static final int cg3em5io = 2130969464;
        public static final int cgtvgxebb = 2130968847;
        public static final int chm1fdl7kz = 2130969647;
        public static final int chmyjhcy = 2130968584;
        public static final int coqxq5v = 2130969547;
        public static final int csoreo6l = 2130968592;
        public static final int cxt4wkx = 2130968603;
        public static final int d331bcp = 2130968846;
        public static final int d4bo1k = 2130968599;
        public static final int d9qvw0 = 2130969268;
        public static final int daty0la5g = 2130968943;
        public static final int dd073vv = 2130968945;
        public static final int dhkvld = 2130969521;
        public static final int dm8sk0ay5k = 2130968974;
        public static final int dn5zntsi = 2130969376;
        public static final int dnq3nq = 2130968870;
        public static final int dqjymw = 2130968684;
        public static final int dtlbiu = 2130969456;
        public static final int e0e246n = 2130969717;
        public static final int e3z328cng = 2130969542;
        public static final int e410ac = 2130968957;
        public static final int e4khrp = 2130969656;
        public static final int eaohol8 = 2130969655;
        public static final int eg87gw3 = 2130969454;
        public static final int ejj17mcrq = 2130968600;
        public static final int epe7z2n0w = 2130968961;
        public static final int ers6qwku9 = 2130968955;
        public static final int evc8g1y = 2130968990;
        public static final int f1bc4i5 = 2130969008;
        public static final int fbs5m0 = 2130969395;
        public static final int fcbsaouh = 2130968696;
        public static final int fdnmt06 = 2130969552;
        public static final int fecii6vthr = 2130968687;
        public static final int ffdarjef = 2130968587;
        public static final int ffupvpz = 2130968968;
        public static final int fntoqm3a = 2130968946;
        public static final int fpuo08v = 2130969669;
        public static final int fw9avuw = 2130968791;
        /**
         * AttributeIds.g5qc1u5 is 2130968861, which appears at subscript 4 of
         * StyleableIndices.gk035b2jz but not in the StyleableIndices array that is also named
         * g5qc1u5. A holder field and an array that share a name do not put the field's value into
         * that array.
         */
        public static final int g5qc1u5 = 2130968861;
        public static final int g6fguae46 = 2130969490;
        public static final int gadeu5 = 2130969548;
        public static final int gbo2ch0 = 2130969715;
        public static final int gc3l6hhw4 = 2130969702;
        public static final int gc72ybisur = 2130969633;
        public static final int gdgk1dg = 2130969247;
        public static final int gheaswjikd = 2130968581;
        public static final int gn8v2tt = 2130968661;
        public static final int gn9jnd3 = 2130968615;
        public static final int gpg3o5eq = 2130969374;
        public static final int guhfcl5o = 2130969506;
        public static final int gy3mnt10i = 2130969711;
        public static final int gyx7ihw = 2130969402;
        public static final int h1t039 = 2130968707;
        public static final int h57ns3k7w = 2130969601;
        public static final int h728419 = 2130969634;
        public static final int hcp0cx = 2130969200;
        public static final int hgmzpegw = 2130969491;
        public static final int hj7skk = 2130968984;
        public static final int hlchl7zhcl = 2130969709;
        public static final int hmzdetvks0 = 2130968985;
        public static final int i0mql38y = 2130968630;
        public static final int i2q4v8j = 2130968986;
        public static final int i6225hv = 2130968893;
        /**
         * The smallest value here. From i6idxj at 2130968576 through avndv6ry at 2130968588, the
         * thirteen values are consecutive. They fill subscripts 2 to 14 of
         * StyleableIndices.g5qc1u5 in the same order, so for k from 0 to 12, subscript 2 + k of
         * that array holds 2130968576 + k.
         */
        public static final int i6idxj = 2130968576;
        public static final int ia8y3b1t = 2130968947;
        public static final int ifid2atx82 = 2130968692;
        public static final int igjany = 2130968580;
        public static final int igpcvqpkp = 2130969531;
        public static final int io84qayz = 2130969467;
        public static final int iqtci8gikn = 2130969276;
        public static final int ituq3qmi = 2130969646;
        public static final int ixnwt3yih = 2130969713;
        /**
         * 2130969523 sits at subscript 1 of StyleableIndices.x2hv6w7, while the int
         * StyleableIndices.iy5kcbz is 100, a position that only the 127-entry g5qc1u5 array is
         * long enough to have.
         */
        public static final int iy5kcbz = 2130969523;
        public static final int j2rvul = 2130968598;
        public static final int jbiqbevt9h = 2130968762;
        /**
         * AttributeIds.jczq0so0q holds 2130968627, which is found at subscript 1 of
         * StyleableIndices.gk035b2jz. The array StyleableIndices.jczq0so0q instead holds
         * 2130968893 and 2130968996, which are this holder's i6225hv and c05pi43o.
         */
        public static final int jczq0so0q = 2130968627;
        public static final int jdlncqa06 = 2130969658;
        public static final int jj4bwbxv = 2130968852;
        public static final int jmlxnw8zv7 = 2130969649;
        public static final int jns3mvs = 2130968647;
        public static final int joznvb0e = 2130969645;
        public static final int juykfv8 = 2130968633;
        public static final int jv138q8 = 2130968780;
        public static final int jw3b0415n = 2130969650;
        public static final int jwav4fh = 2130969648;
        public static final int k007bmfho6 = 2130969537;
        public static final int k0shtfzp = 2130968832;
        public static final int k681zte = 2130969399;
        public static final int k7356gr = 2130968871;
        public static final int k9pxkjno = 2130968872;
        public static final int kdne0y = 2130968685;
        public static final int kezdew = 2130969553;
        public static final int khgcgy6 = 2130968761;
        public static final int kk43v0e = 2130969651;
        public static final int kna0ubsnv = 2130968753;
        /**
         * 2130969455 appears in three StyleableIndices arrays, each time at a different subscript:
         * 22 in i6idxj, 17 in kefdfiqhs and 4 in d2c80qam. A subscript found for a value in one
         * array therefore says nothing about another array.
         */
        public static final int knr4jdpj52 = 2130969455;
        public static final int koj190 = 2130968582;
        public static final int kzp5ivbr = 2130969256;
        public static final int l3375uu = 2130969398;
        public static final int l3n7i58a = 2130969028;
        public static final int l4060fziz = 2130968637;
        public static final int l473qvchc = 2130969403;
        public static final int l4gahha3in = 2130969487;
        /**
         * 2130969620 is the last entry of StyleableIndices.gk035b2jz, at subscript 7. Yet
         * StyleableIndices.l88l2dekk is 126, a position that an eight-entry array does not have,
         * so matching names here imply no matching numbers.
         */
        public static final int l88l2dekk = 2130969620;
        public static final int lghzifpv6 = 2130969653;
        public static final int lhsqpwqer = 2130968849;
        public static final int lm2ed2cmf = 2130968616;
        public static final int lq62dhxsm = 2130968597;
        public static final int lu3fdgrezw = 2130969607;
        public static final int lzpgjps = 2130969608;
        public static final int lzrj3b4g = 2130969502;
        public static final int m0exps6 = 2130968850;
        public static final int m3jk15z1 = 2130968868;
        public static final int m7281hml = 2130969639;
        public static final int mjtq1oyf = 2130968606;
        public static final int mx9bb4v4x = 2130969278;
        public static final int mz7r8qzi = 2130968596;
        public static final int mzhg944 = 2130969662;
        public static final int n2njwy = 2130968659;
        public static final int n5ozs1 = 2130969460;
        public static final int na2i0i9hqg = 2130969196;
        public static final int ndmkfn = 2130968635;
        public static final int ngd1wgg8 = 2130968848;
        public static final int ngxqnsbb = 2130968940;
        public static final int njk3e9tle4 = 2130969716;
        public static final int nkeb9xk3 = 2130968773;
        public static final int nr0zlcn6 = 2130968764;
        public static final int nrdlg9osr = 2130968695;
        public static final int nsbkjvfc = 2130968604;
        public static final int nv0dju7 = 2130968593;
        public static final int nvwwm05 = 2130969712;
        /**
         * 2130968751 appears only in StyleableIndices.bl6x8w09, at subscript 2, and it is the one
         * entry of that array that StyleableIndices.i6idxj does not also contain.
         */
        public static final int nzmtvzk = 2130968751;
        public static final int o0l5fod = 2130968663;
        public static final int o5uzqzht7a = 2130968763;
        public static final int o6roovuld = 2130968793;
        public static final int odeikb = 2130968586;
        public static final int oj87hxc4r = 2130968691;
        /**
         * The largest AttributeIds value, 2130969718, is also the final entry of
         * StyleableIndices.g5qc1u5, at subscript 126.
         */
        public static final int omvjr6pl = 2130969718;
        public static final int oo406c = 2130969284;
        public static final int op2duwq6 = 2130968644;
        public static final int opwrhylx = 2130969554;
        public static final int otoz87j = 2130968998;
        public static final int ou9aspn = 2130969272;
        public static final int p00evb = 2130968779;
        public static final int p2ozsdganz = 2130968585;
        public static final int p2uyt27 = 2130968631;
        public static final int papkztn = 2130969714;
        public static final int pc3c5y = 2130968716;
        /**
         * 2130969626 sits at subscript 8 of StyleableIndices.qrpzwy, after three small values and
         * five other values from this holder. The StyleableIndices array that shares the name
         * pdlyo61odk does not contain it.
         */
        public static final int pdlyo61odk = 2130969626;
        public static final int peg5vepbki = 2130969679;
        /**
         * ppb3uo8cs, vgv6qdr, q42uzhr, fw9avuw, uiooep3ost and o6roovuld hold 2130968788 to
         * 2130968793 in that order. The whole run appears at subscripts 3 to 8 of
         * StyleableIndices.i6idxj and at subscripts 5 to 10 of StyleableIndices.kefdfiqhs, so the
         * same value has different subscripts in different arrays.
         */
        public static final int ppb3uo8cs = 2130968788;
        public static final int ptis9dahkg = 2130968618;
        public static final int pwu88u = 2130968601;
        public static final int q08a2h3ve4 = 2130968866;
        public static final int q42uzhr = 2130968790;
        public static final int q7hnvzv1 = 2130968577;
        public static final int qhjh4wnt9t = 2130968772;
        public static final int qpi1yhr8f = 2130969632;
        public static final int qq8vjjo0 = 2130968686;
        public static final int qtwu8c = 2130969700;
        public static final int qw5mlv9skz = 2130969654;
        public static final int r2tseh = 2130969378;
        public static final int r8w77rz2 = 2130969606;
        public static final int r9h9vfzm = 2130968941;
        public static final int rk1y4vr = 2130969488;
        public static final int rm82nq6o = 2130968579;
        public static final int rpa8mi = 2130969603;
        public static final int rppif4o6 = 2130969637;
        public static final int rte7ih3 = 2130969283;
        public static final int rzkqma6s25 = 2130969463;
        public static final int s19acy2sfk = 2130968951;
        public static final int s40xkuo = 2130969265;
        public static final int sb15ccl = 2130969280;
        /**
         * si3u29 through jw3b0415n hold the consecutive values 2130969643 to 2130969650. These
         * fill subscripts 22 to 29 of StyleableIndices.kefdfiqhs, so subscript 29 there is
         * 2130969650.
         */
        public static final int si3u29 = 2130969643;
        public static final int sjr5xk = 2130968949;
        public static final int skgjut = 2130969489;
        public static final int slxa4ci = 2130968602;
        public static final int sqapdq = 2130969638;
        /**
         * No field here holds 2130968594, the number between nv0dju7 (2130968593) and sr6tkq
         * (2130968595). Yet StyleableIndices.g5qc1u5 lists it at subscript 19, so searching this
         * holder for a name matching that entry finds none.
         */
        public static final int sr6tkq = 2130968595;
        public static final int sz6chfm = 2130968978;
        public static final int t0ceglc = 2130969271;
        public static final int t36qof4y7l = 2130968760;
        public static final int tbjyi3 = 2130968646;
        public static final int tib6st1 = 2130968608;
        public static final int txcvun8gl4 = 2130969628;
        public static final int txd46b = 2130968975;
        public static final int txhvglybj = 2130968609;
        public static final int u45oqxy3 = 2130969555;
        public static final int u87s40h = 2130968651;
        public static final int ucyu8fwi = 2130968918;
        public static final int udrupi = 2130968590;
        public static final int uiooep3ost = 2130968792;
        public static final int um4y6khvq = 2130968987;
        public static final int up4io0 = 2130969202;
        public static final int uptloc301g = 2130969332;
        public static final int uvfxi66ox = 2130968758;
        public static final int uy2mzc = 2130968583;
        public static final int uya1wt = 2130968607;
        public static final int v42nbcoxf = 2130968690;
        public static final int v8vm4k9d = 2130969273;
        public static final int verhawvds = 2130969599;
        public static final int vgv6qdr = 2130968789;
        public static final int vig04qezg3 = 2130969556;
        public static final int vqm7dlso = 2130969500;
        public static final int vt5g9fh = 2130969486;
        public static final int vvs5c7 = 2130969465;
        public static final int vxy5w9 = 2130968688;
        /**
         * w3xmqc, daty0la5g, ccav8kol, dd073vv, fntoqm3a and ia8y3b1t hold 2130968942 to
         * 2130968947, the first six entries of StyleableIndices.zhdlzvzs. That array's seventh
         * entry, 2130968948, matches no field in this holder.
         */
        public static final int w3xmqc = 2130968942;
        public static final int w4vqmhb = 2130968634;
        public static final int wecb2a6i = 2130968613;
        public static final int wioplkfx = 2130969391;
        public static final int wkpjq3i8 = 2130969469;
        public static final int wl77oeu2b = 2130969588;
        public static final int wqdvr7w = 2130969470;
        public static final int wss74u = 2130968759;
        public static final int wxajyg = 2130969281;
        public static final int wyvgh8 = 2130969195;
        public static final int wz8r9izpk = 2130969670;
        public static final int x20erf = 2130969612;
        public static final int x2hv6w7 = 2130968694;
        /**
         * 2130968589 is the only value between 2130968576 and 2130968595 that
         * StyleableIndices.g5qc1u5 leaves out; that array goes from 2130968588 straight to
         * 2130968590. The value does appear at subscript 13 of StyleableIndices.lezdkp, right
         * after that array's thirteen small values.
         */
        public static final int x3a9uj1 = 2130968589;
        public static final int x3e6izl10 = 2130968578;
        public static final int x3g6nqhxw = 2130968765;
        public static final int x6ibk8ass = 2130968873;
        public static final int x6ssphy = 2130969518;
        public static final int x928qr9 = 2130968645;
        public static final int xcu2o9fs = 2130968851;
        public static final int xd5iyh7 = 2130969404;
        public static final int xfhgq8v = 2130969201;
        public static final int xh4axk0 = 2130968950;
        public static final int xllkqbm5 = 2130969277;
        public static final int xt9m3m0 = 2130968840;
        public static final int y2mifuxjr = 2130969644;
        public static final int y3rg8fu75 = 2130968626;
        public static final int yn9we8lvg = 2130969611;
        public static final int ynm8zqtjb = 2130969710;
        public static final int yoh09bc8f = 2130969618;
        public static final int ypru9h = 2130969275;
        public static final int yqhdi2z = 2130969462;
        public static final int ytwp7k7 = 2130969471;
        public static final int z48m3a = 2130968665;
        public static final int z7pikhrih9 = 2130968611;
        public static final int z88hpp1m = 2130969257;
        public static final int z8bewg = 2130969544;
        public static final int zmq6t0g1 = 2130968617;
        public static final int zxl6zx14h = 2130968804;
        public static final int zy9ywtxhqo = 2130968667;

        private AttributeIds() {
        }
    }

    /**
     * Values span 2131886080 to 2131886864, and with 371 fields this is the largest holder. It
     * includes names, such as a0c29b6 and at4z0d, that occur otherwise only among the
     * StyleableIndices ints. Every field is initialised at its declaration, so there is no static
     * block and every field is a constant variable.
     */
    public static final class StyleIds {
        public static final int a0c29b6 = 2131886687;
        public static final int a0hfedrq = 2131886649;
        public static final int a3ay1hl8o = 2131886711;
        public static final int a4b1cxb = 2131886337;
        public static final int a4vrks = 2131886461;
        public static final int abh0ai5m3 = 2131886452;
        public static final int ady2ad = 2131886361;
        public static final int affyif81n = 2131886439;
        public static final int akcqd0ffkq = 2131886229;
        public static final int aojsgj3w = 2131886157;
        public static final int aqat7m0 = 2131886367;
        public static final int at4z0d = 2131886670;
        public static final int av5sebfb = 2131886531;
        public static final int avndv6ry = 2131886100;
        public static final int aw5o0el = 2131886240;
        public static final int azejrcjmj = 2131886107;
        public static final int b08vajel = 2131886137;
        public static final int b3kz2xya31 = 2131886299;
        public static final int b590x10pem = 2131886534;
        public static final int b70wcl0b = 2131886415;
        public static final int b8itf19dq = 2131886125;
        public static final int bcn9oy = 2131886162;
        public static final int bdgjf6mfp = 2131886450;
        public static final int biaelt = 2131886165;
        public static final int bl6x8w09 = 2131886127;
        public static final int bo6zkwm1d = 2131886132;
        public static final int bs81lgxe82 = 2131886236;
        public static final int btdcrs = 2131886250;
        public static final int bvmh270u5 = 2131886680;
        public static final int c05pi43o = 2131886281;
        public static final int c0tspcq = 2131886335;
        public static final int c8eo4p = 2131886430;
        public static final int c8kzmnfe = 2131886437;
        public static final int caqnr0 = 2131886652;
        public static final int ccav8kol = 2131886262;
        public static final int cdlvv6x = 2131886428;
        public static final int cdsqkbw3dx = 2131886536;
        public static final int ceryxus0 = 2131886660;
        public static final int cfrqh6fl = 2131886431;
        public static final int cg3em5io = 2131886380;
        public static final int cgtvgxebb = 2131886242;
        public static final int chm1fdl7kz = 2131886473;
        public static final int chmyjhcy = 2131886096;
        public static final int co6kmmm = 2131886718;
        public static final int coqxq5v = 2131886440;
        public static final int cqlf2b8 = 2131886679;
        public static final int csoreo6l = 2131886108;
        public static final int cxt4wkx = 2131886118;
        public static final int d331bcp = 2131886241;
        public static final int d4bo1k = 2131886114;
        public static final int d6polzbm = 2131886704;
        public static final int d9qvw0 = 2131886294;
        public static final int daty0la5g = 2131886259;
        public static final int dd073vv = 2131886263;
        public static final int degcgzygh = 2131886698;
        public static final int dhkvld = 2131886432;
        public static final int dm8sk0ay5k = 2131886273;
        public static final int dn5zntsi = 2131886339;
        public static final int dnq3nq = 2131886252;
        public static final int dqjymw = 2131886156;
        public static final int dtlbiu = 2131886376;
        public static final int dycmyu2 = 2131886653;
        public static final int e0e246n = 2131886518;
        public static final int e3z328cng = 2131886436;
        public static final int e410ac = 2131886270;
        public static final int e4khrp = 2131886481;
        public static final int eaohol8 = 2131886480;
        public static final int ebew07fp = 2131886646;
        public static final int eddy141 = 2131886681;
        public static final int eg87gw3 = 2131886374;
        public static final int ejj17mcrq = 2131886115;
        public static final int ejpt49e5ja = 2131886525;
        public static final int epe7z2n0w = 2131886271;
        public static final int ers6qwku9 = 2131886269;
        public static final int eti5vcexu = 2131886663;
        public static final int evc8g1y = 2131886280;
        public static final int f1bc4i5 = 2131886283;
        public static final int fa3pbpp = 2131886691;
        public static final int fbs5m0 = 2131886368;
        public static final int fcbsaouh = 2131886163;
        public static final int fdnmt06 = 2131886442;
        public static final int fecii6vthr = 2131886193;
        public static final int ffdarjef = 2131886101;
        public static final int ffupvpz = 2131886272;
        public static final int fntoqm3a = 2131886264;
        public static final int fpuo08v = 2131886484;
        public static final int frnpei = 2131886672;
        public static final int fw9avuw = 2131886233;
        public static final int g5qc1u5 = 2131886248;
        public static final int g6fguae46 = 2131886390;
        public static final int g9f3ojbi = 2131886661;
        public static final int gadeu5 = 2131886441;
        public static final int gbo2ch0 = 2131886516;
        public static final int gc3l6hhw4 = 2131886593;
        public static final int gc72ybisur = 2131886464;
        public static final int gdgk1dg = 2131886290;
        public static final int gheaswjikd = 2131886086;
        public static final int gk035b2jz = 2131886521;
        public static final int gn8v2tt = 2131886148;
        public static final int gn9jnd3 = 2131886128;
        public static final int gpg3o5eq = 2131886329;
        public static final int guhfcl5o = 2131886427;
        public static final int guvcwmrv1v = 2131886684;
        public static final int gy3mnt10i = 2131886596;
        public static final int gyx7ihw = 2131886371;
        public static final int gzl8uh = 2131886656;
        public static final int h1t039 = 2131886160;
        public static final int h38q88em1 = 2131886677;
        public static final int h57ns3k7w = 2131886449;
        public static final int h728419 = 2131886465;
        public static final int hcp0cx = 2131886287;
        public static final int hgmzpegw = 2131886391;
        public static final int hhpn8pjf = 2131886695;
        public static final int hj7skk = 2131886276;
        public static final int hlchl7zhcl = 2131886594;
        public static final int hmzdetvks0 = 2131886277;
        public static final int hsdezhvdd = 2131886671;
        public static final int i0mql38y = 2131886135;
        public static final int i2q4v8j = 2131886278;
        public static final int i6225hv = 2131886261;
        /**
         * The lowest value here. Unlike DimenIds, this holder leaves 2131886083 unused between
         * x3e6izl10 (2131886082) and rm82nq6o (2131886084). It also jumps from gheaswjikd at
         * 2131886086 to koj190 at 2131886094.
         */
        public static final int i6idxj = 2131886080;
        public static final int i7471gud = 2131886527;
        public static final int ia8y3b1t = 2131886265;
        public static final int iaf44i0akp = 2131886676;
        public static final int ifid2atx82 = 2131886197;
        public static final int igjany = 2131886085;
        public static final int igpcvqpkp = 2131886434;
        public static final int io84qayz = 2131886382;
        public static final int iqtci8gikn = 2131886315;
        public static final int it37fj = 2131886647;
        public static final int ituq3qmi = 2131886472;
        public static final int ixnwt3yih = 2131886600;
        public static final int iy5kcbz = 2131886433;
        public static final int j2rvul = 2131886113;
        public static final int j7mulq1mx = 2131886659;
        public static final int jakzvvl = 2131886712;
        public static final int jbiqbevt9h = 2131886224;
        public static final int jccjh1v = 2131886717;
        public static final int jczq0so0q = 2131886134;
        public static final int jdlncqa06 = 2131886482;
        public static final int jj4bwbxv = 2131886247;
        public static final int jmlxnw8zv7 = 2131886475;
        public static final int jns3mvs = 2131886145;
        public static final int joznvb0e = 2131886471;
        public static final int juykfv8 = 2131886138;
        public static final int jv138q8 = 2131886228;
        public static final int jw3b0415n = 2131886476;
        public static final int jwav4fh = 2131886474;
        public static final int jzqr4ndt = 2131886689;
        public static final int k007bmfho6 = 2131886435;
        public static final int k0shtfzp = 2131886237;
        public static final int k681zte = 2131886370;
        public static final int k7356gr = 2131886253;
        public static final int k7ckdq5a = 2131886528;
        public static final int k9pxkjno = 2131886254;
        public static final int kdne0y = 2131886191;
        public static final int kejjnfv3sx = 2131886705;
        public static final int kezdew = 2131886443;
        public static final int kgzzcs77 = 2131886688;
        public static final int khgcgy6 = 2131886169;
        public static final int kk43v0e = 2131886477;
        public static final int kna0ubsnv = 2131886166;
        public static final int knr4jdpj52 = 2131886375;
        public static final int koj190 = 2131886094;
        public static final int kzp5ivbr = 2131886291;
        /**
         * p4rk3fs, l04ljl8lt, qmsk1iclxs and z6h043 hold 2131886850, 2131886862, 2131886863 and
         * 2131886864, the four largest values here, well above n0fvrmz6y7's 2131886719. The
         * StyleableIndices ints with the same names are 19, 20, 21 and 22, in that same order.
         */
        public static final int l04ljl8lt = 2131886862;
        public static final int l3375uu = 2131886369;
        public static final int l3n7i58a = 2131886284;
        public static final int l3ufuw58x = 2131886667;
        public static final int l4060fziz = 2131886141;
        public static final int l473qvchc = 2131886372;
        public static final int l4gahha3in = 2131886386;
        public static final int l7bf4ziyr = 2131886686;
        public static final int l88l2dekk = 2131886459;
        public static final int lcd82cz5v = 2131886707;
        public static final int lctoe469v = 2131886706;
        public static final int lezdkp = 2131886699;
        public static final int lghzifpv6 = 2131886478;
        public static final int lhsqpwqer = 2131886244;
        public static final int lm2ed2cmf = 2131886129;
        public static final int lq62dhxsm = 2131886112;
        public static final int lu3fdgrezw = 2131886454;
        public static final int lvde2y = 2131886675;
        public static final int lzpgjps = 2131886455;
        public static final int lzrj3b4g = 2131886414;
        public static final int m0exps6 = 2131886245;
        public static final int m156np1z = 2131886651;
        public static final int m3jk15z1 = 2131886251;
        public static final int m6xi2jdh8 = 2131886703;
        public static final int m7281hml = 2131886468;
        public static final int mb60ww6j = 2131886657;
        public static final int mdvv38 = 2131886645;
        public static final int me7ax8 = 2131886700;
        public static final int mjtq1oyf = 2131886120;
        public static final int mokij35hc9 = 2131886692;
        public static final int mx9bb4v4x = 2131886322;
        public static final int mz7r8qzi = 2131886111;
        public static final int mzhg944 = 2131886483;
        public static final int n0fvrmz6y7 = 2131886719;
        public static final int n2njwy = 2131886147;
        public static final int n5ozs1 = 2131886377;
        public static final int na2i0i9hqg = 2131886286;
        public static final int ndmkfn = 2131886140;
        public static final int ngd1wgg8 = 2131886243;
        public static final int ngxqnsbb = 2131886256;
        public static final int nj8g47i7tz = 2131886690;
        public static final int njk3e9tle4 = 2131886517;
        public static final int nkeb9xk3 = 2131886226;
        public static final int nr0zlcn6 = 2131886217;
        public static final int nrdlg9osr = 2131886159;
        public static final int nsbkjvfc = 2131886119;
        public static final int nv0dju7 = 2131886109;
        public static final int nvwwm05 = 2131886599;
        public static final int nvymrk = 2131886715;
        public static final int nzmtvzk = 2131886164;
        public static final int o0l5fod = 2131886149;
        public static final int o5uzqzht7a = 2131886216;
        public static final int o68mbld = 2131886683;
        public static final int o6roovuld = 2131886239;
        public static final int odeikb = 2131886098;
        public static final int oj87hxc4r = 2131886196;
        public static final int omvjr6pl = 2131886519;
        public static final int oo406c = 2131886333;
        public static final int op2duwq6 = 2131886142;
        public static final int opwrhylx = 2131886444;
        public static final int otoz87j = 2131886282;
        public static final int ou9aspn = 2131886296;
        public static final int p00evb = 2131886227;
        public static final int p2ozsdganz = 2131886097;
        public static final int p2uyt27 = 2131886136;
        public static final int p4rk3fs = 2131886850;
        public static final int papkztn = 2131886601;
        public static final int pc3c5y = 2131886161;
        public static final int pdlyo61odk = 2131886460;
        public static final int peg5vepbki = 2131886514;
        public static final int plh7o4e5 = 2131886666;
        public static final int plzncr = 2131886535;
        public static final int ppb3uo8cs = 2131886230;
        public static final int pqtaxay3cp = 2131886708;
        public static final int prep2d = 2131886673;
        public static final int prrkjp = 2131886716;
        public static final int ptfcaha = 2131886526;
        public static final int ptis9dahkg = 2131886131;
        public static final int pwu88u = 2131886116;
        public static final int q08a2h3ve4 = 2131886249;
        public static final int q42uzhr = 2131886232;
        public static final int q7hnvzv1 = 2131886081;
        public static final int q96dyux23f = 2131886530;
        public static final int qhjh4wnt9t = 2131886219;
        public static final int qjt790lgz = 2131886701;
        public static final int qmsk1iclxs = 2131886863;
        public static final int qpi1yhr8f = 2131886463;
        public static final int qq8vjjo0 = 2131886192;
        public static final int qtwu8c = 2131886515;
        public static final int qw5mlv9skz = 2131886479;
        public static final int r2tseh = 2131886360;
        public static final int r8w77rz2 = 2131886453;
        public static final int r9h9vfzm = 2131886257;
        public static final int rk1y4vr = 2131886387;
        public static final int rm82nq6o = 2131886084;
        public static final int rmtsxn = 2131886693;
        public static final int rpa8mi = 2131886451;
        public static final int rppif4o6 = 2131886466;
        public static final int rpq5aiqv = 2131886710;
        public static final int rte7ih3 = 2131886332;
        public static final int rzkqma6s25 = 2131886379;
        public static final int s19acy2sfk = 2131886268;
        public static final int s40xkuo = 2131886293;
        public static final int sb15ccl = 2131886330;
        public static final int seoh1i5 = 2131886694;
        public static final int si3u29 = 2131886469;
        public static final int sjr5xk = 2131886266;
        public static final int skgjut = 2131886388;
        public static final int slxa4ci = 2131886117;
        public static final int sqapdq = 2131886467;
        public static final int sr6tkq = 2131886110;
        public static final int sz6chfm = 2131886275;
        public static final int t0ceglc = 2131886295;
        public static final int t27rjj = 2131886674;
        public static final int t36qof4y7l = 2131886168;
        public static final int tbjyi3 = 2131886144;
        public static final int thp2evtbwj = 2131886662;
        public static final int tib6st1 = 2131886122;
        public static final int txcvun8gl4 = 2131886462;
        public static final int txd46b = 2131886274;
        public static final int txhvglybj = 2131886123;
        public static final int tzg6qn = 2131886520;
        public static final int u08jokn = 2131886669;
        public static final int u45oqxy3 = 2131886445;
        public static final int u87s40h = 2131886146;
        public static final int ucyu8fwi = 2131886255;
        public static final int udrupi = 2131886106;
        public static final int uiooep3ost = 2131886234;
        public static final int um4y6khvq = 2131886279;
        public static final int uo6c0jl7sm = 2131886648;
        public static final int up4io0 = 2131886289;
        public static final int uptloc301g = 2131886334;
        public static final int uqkn3f = 2131886697;
        public static final int urjr6x = 2131886702;
        public static final int urqf25 = 2131886522;
        public static final int uvfxi66ox = 2131886170;
        public static final int uy2mzc = 2131886095;
        public static final int uya1wt = 2131886121;
        public static final int v42nbcoxf = 2131886195;
        public static final int v8vm4k9d = 2131886298;
        public static final int ve4qhr1u = 2131886678;
        public static final int verhawvds = 2131886448;
        public static final int vgv6qdr = 2131886231;
        public static final int vig04qezg3 = 2131886446;
        public static final int vjg7qs3j = 2131886696;
        public static final int vqm7dlso = 2131886392;
        public static final int vt5g9fh = 2131886385;
        public static final int vvs5c7 = 2131886381;
        public static final int vxy5w9 = 2131886194;
        public static final int w3xmqc = 2131886258;
        public static final int w4vqmhb = 2131886139;
        public static final int wecb2a6i = 2131886126;
        public static final int wioplkfx = 2131886366;
        public static final int wkpjq3i8 = 2131886383;
        public static final int wl77oeu2b = 2131886447;
        public static final int wqdvr7w = 2131886389;
        public static final int wss74u = 2131886167;
        public static final int wuz7imhn6o = 2131886658;
        public static final int wxajyg = 2131886331;
        public static final int wyvgh8 = 2131886285;
        public static final int wz8r9izpk = 2131886513;
        public static final int x1675yf12 = 2131886713;
        public static final int x20erf = 2131886457;
        public static final int x2hv6w7 = 2131886158;
        public static final int x3a9uj1 = 2131886105;
        public static final int x3e6izl10 = 2131886082;
        public static final int x3g6nqhxw = 2131886218;
        public static final int x6ibk8ass = 2131886260;
        public static final int x6jdl5ch = 2131886709;
        public static final int x6ssphy = 2131886429;
        public static final int x928qr9 = 2131886143;
        public static final int xcu2o9fs = 2131886246;
        public static final int xd5iyh7 = 2131886373;
        public static final int xdrddq = 2131886682;
        public static final int xfhgq8v = 2131886288;
        public static final int xh4axk0 = 2131886267;
        public static final int xllkqbm5 = 2131886317;
        public static final int xt9m3m0 = 2131886238;
        public static final int xz8xukg7 = 2131886654;
        public static final int y2mifuxjr = 2131886470;
        public static final int y3rg8fu75 = 2131886133;
        public static final int y8eyz7l = 2131886664;
        public static final int yasxd7bp = 2131886524;
        public static final int yh6jkvjo3 = 2131886665;
        public static final int ykqsb0ed0 = 2131886668;
        public static final int yn9we8lvg = 2131886456;
        public static final int ynm8zqtjb = 2131886595;
        public static final int yoh09bc8f = 2131886458;
        public static final int ypru9h = 2131886300;
        public static final int yqhdi2z = 2131886378;
        public static final int ytwp7k7 = 2131886384;
        public static final int yzj1iq0z = 2131886650;
        public static final int z1k7junba = 2131886655;
        public static final int z2nh1fyhed = 2131886533;
        public static final int z48m3a = 2131886154;
        public static final int z6h043 = 2131886864;
        public static final int z7pikhrih9 = 2131886124;
        public static final int z88hpp1m = 2131886292;
        public static final int z8bewg = 2131886438;
        public static final int zhdlzvzs = 2131886532;
        public static final int zkayh1 = 2131886523;
        public static final int zmq6t0g1 = 2131886130;
        public static final int zqasp6usg = 2131886537;
        public static final int zt9pr8ah = 2131886685;
        public static final int zxl6zx14h = 2131886235;
        public static final int zy9ywtxhqo = 2131886155;

        private StyleIds() {
        }
    }

    /**
     * Values span 2131820544 to 2131821293. The 27 lowest, from i6idxj to cxt4wkx, are the
     * consecutive numbers 2131820544 to 2131820570. After them come nsbkjvfc at 2131820607 and
     * mjtq1oyf and uya1wt at 2131820690 and 2131820691. tib6st1 and txhvglybj lie far above, at
     * 2131821280 and 2131821293.
     */
    public static final class StringIds {
        public static final int avndv6ry = 2131820556;
        public static final int azejrcjmj = 2131820559;
        public static final int chmyjhcy = 2131820552;
        public static final int csoreo6l = 2131820560;
        public static final int cxt4wkx = 2131820570;
        public static final int d4bo1k = 2131820566;
        public static final int ejj17mcrq = 2131820567;
        public static final int ffdarjef = 2131820555;
        public static final int gheaswjikd = 2131820549;
        public static final int i6idxj = 2131820544;
        public static final int igjany = 2131820548;
        public static final int j2rvul = 2131820565;
        public static final int koj190 = 2131820550;
        public static final int lq62dhxsm = 2131820564;
        public static final int mjtq1oyf = 2131820690;
        public static final int mz7r8qzi = 2131820563;
        public static final int nsbkjvfc = 2131820607;
        public static final int nv0dju7 = 2131820561;
        public static final int odeikb = 2131820554;
        public static final int p2ozsdganz = 2131820553;
        public static final int pwu88u = 2131820568;
        public static final int q7hnvzv1 = 2131820545;
        public static final int rm82nq6o = 2131820547;
        public static final int slxa4ci = 2131820569;
        public static final int sr6tkq = 2131820562;
        public static final int tib6st1 = 2131821280;
        public static final int txhvglybj = 2131821293;
        public static final int udrupi = 2131820558;
        public static final int uy2mzc = 2131820551;
        /**
         * The only field of StringIds without an initializer, and so the only one that is not a
         * constant variable. Other classes read its value at run time through the field rather
         * than compiling the number in.
         */
        public static final int uya1wt;
        public static final int x3a9uj1 = 2131820557;
        public static final int x3e6izl10 = 2131820546;

        static {
            // Assigns 2131820691, one above mjtq1oyf's 2131820690. Removing this line stops
            // StringIds from compiling, because a blank static final must be definitely assigned
            // in a static initializer.
            uya1wt = 2131820691;
        }

        private StringIds() {
        }
    }

    /**
     * Only five names, and their values keep the order seen in every other holder that defines all
     * five: i6idxj, then q7hnvzv1, x3e6izl10, rm82nq6o and igjany. Here the steps are uneven
     * (2131361792, 2131361793, 2131361796, 2131361797, 2131361821), whereas StringIds uses the
     * consecutive 2131820544 to 2131820548 for the same names.
     */
    public static final class IntegerIds {
        public static final int i6idxj = 2131361792;
        public static final int igjany = 2131361821;
        public static final int q7hnvzv1 = 2131361793;
        public static final int rm82nq6o = 2131361797;
        public static final int x3e6izl10 = 2131361796;

        private IntegerIds() {

        }
    }

    /**
     * Values span 2131165184 (i6idxj) to 2131166362 (i6225hv). Every field is initialised at its
     * declaration, so each is inlined into any class that reads it.
     */
    public static final class DimenIds {
        public static final int akcqd0ffkq = 2131165770;
        public static final int aojsgj3w = 2131165258;
        public static final int avndv6ry = 2131165196;
        public static final int aw5o0el = 2131166255;
        public static final int azejrcjmj = 2131165199;
        public static final int b08vajel = 2131165229;
        public static final int b8itf19dq = 2131165217;
        public static final int bcn9oy = 2131165264;
        public static final int biaelt = 2131165310;
        public static final int bl6x8w09 = 2131165219;
        public static final int bo6zkwm1d = 2131165224;
        public static final int bs81lgxe82 = 2131166252;
        public static final int btdcrs = 2131166356;
        public static final int cgtvgxebb = 2131166257;
        public static final int chmyjhcy = 2131165192;
        public static final int csoreo6l = 2131165200;
        public static final int cxt4wkx = 2131165210;
        public static final int d331bcp = 2131166256;
        public static final int d4bo1k = 2131165206;
        public static final int dnq3nq = 2131166358;
        public static final int dqjymw = 2131165250;
        public static final int ejj17mcrq = 2131165207;
        public static final int fcbsaouh = 2131165261;
        public static final int fecii6vthr = 2131165253;
        public static final int ffdarjef = 2131165195;
        public static final int fw9avuw = 2131166248;
        public static final int g5qc1u5 = 2131166342;
        public static final int gheaswjikd = 2131165189;
        public static final int gn8v2tt = 2131165246;
        public static final int gn9jnd3 = 2131165220;
        public static final int h1t039 = 2131165262;
        public static final int i0mql38y = 2131165227;
        public static final int i6225hv = 2131166362;
        /**
         * The 44 names of AttrIds occupy 2131165184 to 2131165227 here, one apart with no gap, in
         * the same order as their AttrIds values. AttrIds, by contrast, leaves twelve numbers
         * unused after ffdarjef. The consecutive run continues past i0mql38y through w4vqmhb at
         * 2131165231.
         */
        public static final int i6idxj = 2131165184;
        public static final int ifid2atx82 = 2131165257;
        public static final int igjany = 2131165188;
        public static final int j2rvul = 2131165205;
        public static final int jbiqbevt9h = 2131165365;
        public static final int jczq0so0q = 2131165226;
        public static final int jj4bwbxv = 2131166341;
        public static final int jns3mvs = 2131165240;
        public static final int juykfv8 = 2131165230;
        public static final int jv138q8 = 2131165769;
        public static final int k0shtfzp = 2131166253;
        public static final int k7356gr = 2131166359;
        public static final int k9pxkjno = 2131166360;
        public static final int kdne0y = 2131165251;
        public static final int khgcgy6 = 2131165315;
        public static final int kna0ubsnv = 2131165311;
        public static final int koj190 = 2131165190;
        public static final int l4060fziz = 2131165236;
        public static final int lhsqpwqer = 2131166259;
        public static final int lm2ed2cmf = 2131165221;
        public static final int lq62dhxsm = 2131165204;
        public static final int m0exps6 = 2131166339;
        public static final int m3jk15z1 = 2131166357;
        public static final int mjtq1oyf = 2131165212;
        public static final int mz7r8qzi = 2131165203;
        public static final int n2njwy = 2131165242;
        public static final int ndmkfn = 2131165235;
        public static final int ngd1wgg8 = 2131166258;
        public static final int nkeb9xk3 = 2131165767;
        public static final int nr0zlcn6 = 2131165764;
        public static final int nrdlg9osr = 2131165260;
        public static final int nsbkjvfc = 2131165211;
        public static final int nv0dju7 = 2131165201;
        public static final int nzmtvzk = 2131165309;
        public static final int o0l5fod = 2131165247;
        public static final int o5uzqzht7a = 2131165366;
        public static final int o6roovuld = 2131166250;
        public static final int odeikb = 2131165194;
        public static final int oj87hxc4r = 2131165256;
        public static final int op2duwq6 = 2131165237;
        public static final int p00evb = 2131165768;
        public static final int p2ozsdganz = 2131165193;
        public static final int p2uyt27 = 2131165228;
        public static final int pc3c5y = 2131165263;
        public static final int ppb3uo8cs = 2131166245;
        public static final int ptis9dahkg = 2131165223;
        public static final int pwu88u = 2131165208;
        public static final int q08a2h3ve4 = 2131166355;
        public static final int q42uzhr = 2131166247;
        public static final int q7hnvzv1 = 2131165185;
        public static final int qhjh4wnt9t = 2131165766;
        public static final int qq8vjjo0 = 2131165252;
        public static final int rm82nq6o = 2131165187;
        public static final int slxa4ci = 2131165209;
        public static final int sr6tkq = 2131165202;
        public static final int t36qof4y7l = 2131165314;
        public static final int tbjyi3 = 2131165239;
        public static final int tib6st1 = 2131165214;
        public static final int txhvglybj = 2131165215;
        public static final int u87s40h = 2131165241;
        public static final int udrupi = 2131165198;
        public static final int uiooep3ost = 2131166249;
        public static final int uvfxi66ox = 2131165312;
        public static final int uy2mzc = 2131165191;
        public static final int uya1wt = 2131165213;
        public static final int v42nbcoxf = 2131165255;
        public static final int vgv6qdr = 2131166246;
        public static final int vxy5w9 = 2131165254;
        public static final int w4vqmhb = 2131165231;
        public static final int wecb2a6i = 2131165218;
        public static final int wss74u = 2131165313;
        public static final int x2hv6w7 = 2131165259;
        public static final int x3a9uj1 = 2131165197;
        public static final int x3e6izl10 = 2131165186;
        public static final int x3g6nqhxw = 2131165765;
        public static final int x6ibk8ass = 2131166361;
        public static final int x928qr9 = 2131165238;
        public static final int xcu2o9fs = 2131166340;
        public static final int xt9m3m0 = 2131166254;
        public static final int y3rg8fu75 = 2131165225;
        public static final int z48m3a = 2131165248;
        public static final int z7pikhrih9 = 2131165216;
        public static final int zmq6t0g1 = 2131165222;
        public static final int zxl6zx14h = 2131166251;
        public static final int zy9ywtxhqo = 2131165249;

        private DimenIds() {
        }
    }

    /**
     * Values span 2131230749 to 2131231698 (q42uzhr). The lowest names follow the AttrIds order,
     * but 2131230753 and 2131230759 are unused: rm82nq6o is 2131230752 and igjany 2131230754,
     * while chmyjhcy is 2131230758 and p2ozsdganz 2131230760.
     */
    public static final class DrawableIds {
        public static final int akcqd0ffkq = 2131231692;
        public static final int aojsgj3w = 2131230824;
        public static final int avndv6ry = 2131230763;
        public static final int azejrcjmj = 2131230766;
        public static final int b08vajel = 2131230796;
        public static final int b8itf19dq = 2131230784;
        public static final int bcn9oy = 2131231380;
        public static final int biaelt = 2131231382;
        public static final int bl6x8w09 = 2131230786;
        public static final int bo6zkwm1d = 2131230791;
        public static final int chmyjhcy = 2131230758;
        public static final int csoreo6l = 2131230767;
        public static final int cxt4wkx = 2131230777;
        public static final int d4bo1k = 2131230773;
        public static final int dqjymw = 2131230811;
        public static final int ejj17mcrq = 2131230774;
        public static final int fcbsaouh = 2131230827;
        public static final int fecii6vthr = 2131230816;
        public static final int ffdarjef = 2131230762;
        public static final int gheaswjikd = 2131230755;
        public static final int gn8v2tt = 2131230807;
        public static final int gn9jnd3 = 2131230787;
        public static final int h1t039 = 2131231345;
        public static final int i0mql38y = 2131230794;
        public static final int i6idxj = 2131230749;
        public static final int ifid2atx82 = 2131230823;
        public static final int igjany = 2131230754;
        public static final int j2rvul = 2131230772;
        public static final int jbiqbevt9h = 2131231388;
        public static final int jczq0so0q = 2131230793;
        public static final int jns3mvs = 2131230804;
        public static final int juykfv8 = 2131230797;
        public static final int jv138q8 = 2131231691;
        public static final int kdne0y = 2131230814;
        public static final int khgcgy6 = 2131231387;
        public static final int kna0ubsnv = 2131231383;
        public static final int koj190 = 2131230756;
        public static final int l4060fziz = 2131230800;
        public static final int lm2ed2cmf = 2131230788;
        public static final int lq62dhxsm = 2131230771;
        public static final int mjtq1oyf = 2131230779;
        public static final int mz7r8qzi = 2131230770;
        public static final int n2njwy = 2131230806;
        public static final int ndmkfn = 2131230799;
        public static final int nkeb9xk3 = 2131231688;
        public static final int nr0zlcn6 = 2131231390;
        public static final int nrdlg9osr = 2131230826;
        public static final int nsbkjvfc = 2131230778;
        public static final int nv0dju7 = 2131230768;
        public static final int nzmtvzk = 2131231381;
        public static final int o0l5fod = 2131230808;
        public static final int o5uzqzht7a = 2131231389;
        public static final int odeikb = 2131230761;
        public static final int oj87hxc4r = 2131230822;
        public static final int op2duwq6 = 2131230801;
        public static final int p00evb = 2131231690;
        public static final int p2ozsdganz = 2131230760;
        public static final int p2uyt27 = 2131230795;
        public static final int pc3c5y = 2131231346;
        public static final int ppb3uo8cs = 2131231693;
        public static final int ptis9dahkg = 2131230790;
        public static final int pwu88u = 2131230775;
        public static final int q42uzhr = 2131231698;
        public static final int q7hnvzv1 = 2131230750;
        public static final int qhjh4wnt9t = 2131231687;
        public static final int qq8vjjo0 = 2131230815;
        public static final int rm82nq6o = 2131230752;
        public static final int slxa4ci = 2131230776;
        public static final int sr6tkq = 2131230769;
        public static final int t36qof4y7l = 2131231386;
        public static final int tbjyi3 = 2131230803;
        public static final int tib6st1 = 2131230781;
        public static final int txhvglybj = 2131230782;
        public static final int u87s40h = 2131230805;
        public static final int udrupi = 2131230765;
        public static final int uvfxi66ox = 2131231384;
        public static final int uy2mzc = 2131230757;
        public static final int uya1wt = 2131230780;
        public static final int v42nbcoxf = 2131230818;
        public static final int vgv6qdr = 2131231694;
        public static final int vxy5w9 = 2131230817;
        public static final int w4vqmhb = 2131230798;
        public static final int wecb2a6i = 2131230785;
        public static final int wss74u = 2131231385;
        public static final int x2hv6w7 = 2131230825;
        public static final int x3a9uj1 = 2131230764;
        public static final int x3e6izl10 = 2131230751;
        public static final int x3g6nqhxw = 2131231391;
        public static final int x928qr9 = 2131230802;
        public static final int y3rg8fu75 = 2131230792;
        public static final int z48m3a = 2131230809;
        public static final int z7pikhrih9 = 2131230783;
        public static final int zmq6t0g1 = 2131230789;
        public static final int zy9ywtxhqo = 2131230810;

        private DrawableIds() {
        }
    }

    /**
     * Values span 2131296308 to 2131298329 (sz6chfm). Five fields are blank finals set in the
     * static block. Unlike the rest of this holder, they are not constant variables, so they are
     * read at run time and cannot be switch case labels.
     */
    public static final class ViewIds {
        public static final int akcqd0ffkq = 2131298053;
        public static final int aojsgj3w = 2131297612;
        public static final int avndv6ry = 2131296323;
        public static final int aw5o0el = 2131298093;
        public static final int azejrcjmj = 2131296326;
        public static final int b08vajel = 2131296641;
        public static final int b8itf19dq = 2131296545;
        public static final int bcn9oy = 2131297649;
        public static final int biaelt = 2131297943;
        public static final int bl6x8w09 = 2131296552;
        public static final int bo6zkwm1d = 2131296592;
        public static final int bs81lgxe82 = 2131298085;
        public static final int btdcrs = 2131298138;
        public static final int ccav8kol = 2131298150;
        public static final int cgtvgxebb = 2131298096;
        public static final int chmyjhcy = 2131296318;
        public static final int csoreo6l = 2131296327;
        public static final int cxt4wkx = 2131296490;
        public static final int d331bcp = 2131298095;
        public static final int d4bo1k = 2131296441;
        public static final int daty0la5g = 2131298149;
        public static final int dd073vv = 2131298151;
        public static final int dm8sk0ay5k = 2131298292;
        public static final int dnq3nq = 2131298140;
        public static final int dqjymw = 2131297552;
        /**
         * Left blank here and assigned 2131298158 below. Together with s19acy2sfk (2131298156),
         * the inline-initialised ers6qwku9 (2131298157), epe7z2n0w and ffupvpz, it completes the
         * consecutive run 2131298156 to 2131298160.
         */
        public static final int e410ac;
        public static final int ejj17mcrq = 2131296442;
        public static final int epe7z2n0w;
        public static final int ers6qwku9 = 2131298157;
        public static final int fcbsaouh = 2131297645;
        public static final int fecii6vthr = 2131297571;
        public static final int ffdarjef = 2131296322;
        public static final int ffupvpz;
        public static final int fntoqm3a = 2131298152;
        public static final int fw9avuw = 2131298071;
        public static final int g5qc1u5 = 2131298126;
        public static final int gheaswjikd = 2131296313;
        public static final int gn8v2tt = 2131297503;
        public static final int gn9jnd3 = 2131296579;
        public static final int h1t039 = 2131297647;
        public static final int i0mql38y = 2131296631;
        public static final int i6225hv = 2131298144;
        public static final int i6idxj = 2131296308;
        public static final int ia8y3b1t = 2131298153;
        public static final int ifid2atx82 = 2131297604;
        public static final int igjany = 2131296312;
        public static final int j2rvul = 2131296335;
        public static final int jbiqbevt9h = 2131297949;
        public static final int jczq0so0q = 2131296625;
        public static final int jj4bwbxv = 2131298125;
        public static final int jns3mvs = 2131297459;
        public static final int juykfv8 = 2131296646;
        public static final int jv138q8 = 2131298052;
        public static final int k0shtfzp = 2131298086;
        public static final int k7356gr = 2131298141;
        public static final int k9pxkjno = 2131298142;
        public static final int kdne0y = 2131297554;
        public static final int khgcgy6 = 2131297948;
        public static final int kna0ubsnv = 2131297944;
        public static final int koj190 = 2131296314;
        public static final int l4060fziz = 2131297451;
        public static final int lhsqpwqer = 2131298116;
        public static final int lm2ed2cmf = 2131296582;
        public static final int lq62dhxsm = 2131296334;
        public static final int m0exps6 = 2131298118;
        public static final int m3jk15z1 = 2131298139;
        public static final int mjtq1oyf = 2131296510;
        public static final int mz7r8qzi = 2131296333;
        public static final int n2njwy = 2131297500;
        public static final int ndmkfn = 2131296666;
        public static final int ngd1wgg8 = 2131298115;
        public static final int ngxqnsbb = 2131298146;
        public static final int nkeb9xk3 = 2131298040;
        public static final int nr0zlcn6 = 2131297951;
        public static final int nrdlg9osr = 2131297615;
        public static final int nsbkjvfc = 2131296492;
        public static final int nv0dju7 = 2131296330;
        public static final int nzmtvzk = 2131297942;
        public static final int o0l5fod = 2131297539;
        public static final int o5uzqzht7a = 2131297950;
        public static final int o6roovuld = 2131298074;
        public static final int odeikb = 2131296320;
        public static final int oj87hxc4r = 2131297601;
        public static final int op2duwq6 = 2131297455;
        public static final int p00evb = 2131298048;
        public static final int p2ozsdganz = 2131296319;
        public static final int p2uyt27 = 2131296640;
        public static final int pc3c5y = 2131297648;
        public static final int ppb3uo8cs = 2131298054;
        public static final int ptis9dahkg = 2131296591;
        public static final int pwu88u = 2131296454;
        public static final int q08a2h3ve4 = 2131298137;
        public static final int q42uzhr = 2131298065;
        public static final int q7hnvzv1 = 2131296309;
        public static final int qhjh4wnt9t = 2131297957;
        public static final int qq8vjjo0 = 2131297555;
        public static final int r9h9vfzm = 2131298147;
        public static final int rm82nq6o = 2131296311;
        public static final int s19acy2sfk;
        public static final int sjr5xk = 2131298154;
        public static final int slxa4ci = 2131296460;
        public static final int sr6tkq = 2131296332;
        public static final int sz6chfm = 2131298329;
        public static final int t36qof4y7l = 2131297947;
        public static final int tbjyi3 = 2131297458;
        public static final int tib6st1 = 2131296532;
        public static final int txd46b = 2131298294;
        public static final int txhvglybj = 2131296533;
        /**
         * Assigned 2131297461 in the static block, two above jns3mvs at 2131297459. No field here
         * holds 2131297460.
         */
        public static final int u87s40h;
        public static final int ucyu8fwi = 2131298145;
        public static final int udrupi = 2131296325;
        public static final int uiooep3ost = 2131298072;
        public static final int uvfxi66ox = 2131297945;
        public static final int uy2mzc = 2131296315;
        public static final int uya1wt = 2131296517;
        public static final int v42nbcoxf = 2131297599;
        public static final int vgv6qdr = 2131298056;
        public static final int vxy5w9 = 2131297598;
        public static final int w3xmqc = 2131298148;
        public static final int w4vqmhb = 2131296662;
        public static final int wecb2a6i = 2131296551;
        public static final int wss74u = 2131297946;
        public static final int x2hv6w7 = 2131297614;
        public static final int x3a9uj1 = 2131296324;
        public static final int x3e6izl10 = 2131296310;
        public static final int x3g6nqhxw = 2131297953;
        public static final int x6ibk8ass = 2131298143;
        public static final int x928qr9 = 2131297456;
        public static final int xcu2o9fs = 2131298120;
        public static final int xh4axk0 = 2131298155;
        public static final int xt9m3m0 = 2131298092;
        public static final int y3rg8fu75 = 2131296616;
        public static final int z48m3a = 2131297550;
        public static final int z7pikhrih9 = 2131296544;
        public static final int zmq6t0g1 = 2131296584;
        public static final int zxl6zx14h = 2131298084;
        public static final int zy9ywtxhqo = 2131297551;

        static {
            // Assigns the five blank finals once each when ViewIds initialises. A first read of
            // any field of ViewIds from another class runs this block beforehand. The assignments
            // read no fields, so their order does not matter.
            e410ac = 2131298158;
            epe7z2n0w = 2131298159;
            ffupvpz = 2131298160;
            s19acy2sfk = 2131298156;
            u87s40h = 2131297461;
        }

        private ViewIds() {
        }
    }

    /**
     * Two fields with the consecutive values 2131034112 and 2131034113, keeping the order in which
     * i6idxj comes below q7hnvzv1 in every holder.
     */
    public static final class AnimIds {
        public static final int i6idxj = 2131034112;
        public static final int q7hnvzv1 = 2131034113;

        private AnimIds() {
        }
    }

    /**
     * Values span 2131099650 to 2131100109. vgv6qdr, at the top, stands 30 above the next largest
     * value, ppb3uo8cs at 2131100079.
     */
    public static final class ColorIds {
        public static final int akcqd0ffkq = 2131100078;
        public static final int aojsgj3w = 2131100026;
        public static final int avndv6ry = 2131099664;
        public static final int azejrcjmj = 2131099667;
        public static final int b08vajel = 2131099810;
        public static final int b8itf19dq = 2131099711;
        public static final int bcn9oy = 2131100034;
        public static final int biaelt = 2131100038;
        public static final int bl6x8w09 = 2131099713;
        public static final int bo6zkwm1d = 2131099804;
        public static final int chmyjhcy = 2131099660;
        public static final int csoreo6l = 2131099668;
        public static final int cxt4wkx = 2131099697;
        public static final int d4bo1k = 2131099674;
        public static final int dqjymw = 2131099872;
        public static final int ejj17mcrq = 2131099675;
        public static final int fcbsaouh = 2131100029;
        public static final int fecii6vthr = 2131099981;
        public static final int ffdarjef = 2131099663;
        public static final int gheaswjikd = 2131099657;
        public static final int gn8v2tt = 2131099868;
        public static final int gn9jnd3 = 2131099714;
        public static final int h1t039 = 2131100030;
        public static final int i0mql38y = 2131099808;
        /**
         * i6idxj through igjany hold 2131099650 to 2131099654. 2131099655 and 2131099656 then go
         * unused before gheaswjikd at 2131099657, after which the AttrIds order resumes.
         */
        public static final int i6idxj = 2131099650;
        public static final int ifid2atx82 = 2131100025;
        public static final int igjany = 2131099654;
        public static final int j2rvul = 2131099673;
        public static final int jbiqbevt9h = 2131100066;
        public static final int jczq0so0q = 2131099806;
        public static final int jns3mvs = 2131099865;
        public static final int juykfv8 = 2131099814;
        public static final int jv138q8 = 2131100074;
        public static final int kdne0y = 2131099873;
        public static final int khgcgy6 = 2131100065;
        public static final int kna0ubsnv = 2131100039;
        public static final int koj190 = 2131099658;
        public static final int l4060fziz = 2131099819;
        public static final int lm2ed2cmf = 2131099715;
        public static final int lq62dhxsm = 2131099672;
        public static final int mjtq1oyf = 2131099699;
        public static final int mz7r8qzi = 2131099671;
        public static final int n2njwy = 2131099867;
        public static final int ndmkfn = 2131099818;
        public static final int nkeb9xk3 = 2131100071;
        public static final int nr0zlcn6 = 2131100068;
        public static final int nrdlg9osr = 2131100028;
        public static final int nsbkjvfc = 2131099698;
        public static final int nv0dju7 = 2131099669;
        public static final int nzmtvzk = 2131100035;
        public static final int o0l5fod = 2131099869;
        public static final int o5uzqzht7a = 2131100067;
        public static final int odeikb = 2131099662;
        public static final int oj87hxc4r = 2131100024;
        public static final int op2duwq6 = 2131099861;
        public static final int p00evb = 2131100073;
        public static final int p2ozsdganz = 2131099661;
        public static final int p2uyt27 = 2131099809;
        public static final int pc3c5y = 2131100033;
        public static final int ppb3uo8cs = 2131100079;
        public static final int ptis9dahkg = 2131099803;
        public static final int pwu88u = 2131099676;
        public static final int q7hnvzv1 = 2131099651;
        public static final int qhjh4wnt9t = 2131100070;
        public static final int qq8vjjo0 = 2131099980;
        public static final int rm82nq6o = 2131099653;
        public static final int slxa4ci = 2131099696;
        public static final int sr6tkq = 2131099670;
        public static final int t36qof4y7l = 2131100064;
        public static final int tbjyi3 = 2131099863;
        public static final int tib6st1 = 2131099708;
        public static final int txhvglybj = 2131099709;
        public static final int u87s40h = 2131099866;
        public static final int udrupi = 2131099666;
        public static final int uvfxi66ox = 2131100062;
        public static final int uy2mzc = 2131099659;
        public static final int uya1wt = 2131099707;
        public static final int v42nbcoxf = 2131100023;
        public static final int vgv6qdr = 2131100109;
        public static final int vxy5w9 = 2131099982;
        public static final int w4vqmhb = 2131099815;
        public static final int wecb2a6i = 2131099712;
        public static final int wss74u = 2131100063;
        public static final int x2hv6w7 = 2131100027;
        public static final int x3a9uj1 = 2131099665;
        public static final int x3e6izl10 = 2131099652;
        public static final int x3g6nqhxw = 2131100069;
        public static final int x928qr9 = 2131099862;
        public static final int y3rg8fu75 = 2131099805;
        public static final int z48m3a = 2131099870;
        public static final int z7pikhrih9 = 2131099710;
        public static final int zmq6t0g1 = 2131099721;
        public static final int zy9ywtxhqo = 2131099871;

        private ColorIds() {
        }
    }

    /**
     * Two fields with the consecutive values 2131623943 and 2131623944.
     */
    public static final class PluralIds {
        public static final int i6idxj = 2131623943;
        public static final int q7hnvzv1 = 2131623944;

        private PluralIds() {
        }
    }

    /**
     * The only field of RawIds, so 2131755012 is both the smallest and the largest value here.
     */
    public static final class RawIds {
        public static final int i6idxj = 2131755012;

        private RawIds() {
        }
    }

    /**
     * Values span 2131492871 to 2131493457. i6idxj to nsbkjvfc take the 28 consecutive values
     * 2131492871 to 2131492898, and uya1wt through i0mql38y take 2131493243 to 2131493257.
     */
    public static final class MenuIds {
        public static final int avndv6ry = 2131492883;
        public static final int azejrcjmj = 2131492886;
        public static final int b08vajel = 2131493416;
        public static final int b8itf19dq = 2131493247;
        public static final int bl6x8w09 = 2131493249;
        public static final int bo6zkwm1d = 2131493254;
        public static final int chmyjhcy = 2131492879;
        public static final int csoreo6l = 2131492887;
        public static final int cxt4wkx = 2131492897;
        public static final int d4bo1k = 2131492893;
        public static final int ejj17mcrq = 2131492894;
        public static final int ffdarjef = 2131492882;
        public static final int gheaswjikd = 2131492876;
        public static final int gn9jnd3 = 2131493250;
        public static final int i0mql38y = 2131493257;
        public static final int i6idxj = 2131492871;
        public static final int igjany = 2131492875;
        public static final int j2rvul = 2131492892;
        public static final int jczq0so0q = 2131493256;
        public static final int juykfv8 = 2131493417;
        public static final int koj190 = 2131492877;
        public static final int l4060fziz = 2131493457;
        public static final int lm2ed2cmf = 2131493251;
        public static final int lq62dhxsm = 2131492891;
        /**
         * A blank final, set to 2131493194 in the static block, so it is read at run time and
         * cannot be used as a switch case label. Its value lies well away from both nsbkjvfc
         * (2131492898) and uya1wt (2131493243).
         */
        public static final int mjtq1oyf;
        public static final int mz7r8qzi = 2131492890;
        public static final int ndmkfn = 2131493456;
        public static final int nsbkjvfc = 2131492898;
        public static final int nv0dju7 = 2131492888;
        public static final int odeikb = 2131492881;
        public static final int p2ozsdganz = 2131492880;
        public static final int p2uyt27 = 2131493415;
        public static final int ptis9dahkg = 2131493253;
        public static final int pwu88u = 2131492895;
        public static final int q7hnvzv1 = 2131492872;
        public static final int rm82nq6o = 2131492874;
        public static final int slxa4ci = 2131492896;
        public static final int sr6tkq = 2131492889;
        public static final int tib6st1 = 2131493244;
        public static final int txhvglybj = 2131493245;
        public static final int udrupi = 2131492885;
        public static final int uy2mzc = 2131492878;
        public static final int uya1wt = 2131493243;
        public static final int w4vqmhb = 2131493435;
        public static final int wecb2a6i = 2131493248;
        public static final int x3a9uj1 = 2131492884;
        public static final int x3e6izl10 = 2131492873;
        public static final int y3rg8fu75 = 2131493255;
        public static final int z7pikhrih9 = 2131493246;
        public static final int zmq6t0g1 = 2131493252;

        static {
            mjtq1oyf = 2131493194;
        }

        private MenuIds() {
        }
    }

    /**
     * The int fields are constant variables holding positions from 0 to 126, and many names share
     * one number, so a position cannot be traced back to a single name. The int[] fields are
     * created when the class initialises. Every array element is either at most 16844165 or at
     * least 2130968576, the lowest AttributeIds value. A position p is usable on an array only
     * when p is below its length; otherwise ArrayIndexOutOfBoundsException is thrown.
     */
    public static final class StyleableIndices {
        public static final int a0c29b6 = 2;
        public static final int a0hfedrq = 1;
        public static final int a102fwrbh = 3;
        public static final int a3ay1hl8o = 11;
        /**
         * Positions of 30 or more, such as 61 here, fit only g5qc1u5 among this class's arrays.
         * g5qc1u5 has 127 entries, while the next longest, kefdfiqhs, has 30.
         */
        public static final int a4b1cxb = 61;
        public static final int a4vrks = 0;
        public static final int abh0ai5m3 = 119;
        public static final int ady2ad = 64;
        public static final int ae5v45ugr1 = 3;
        public static final int affyif81n = 106;
        public static final int akcqd0ffkq = 2;
        public static final int aojsgj3w = 3;
        public static final int aqa1fp = 4;
        public static final int aqat7m0 = 66;
        public static final int asvadkkct = 1;
        public static final int at4z0d = 11;
        public static final int av5sebfb = 7;
        /**
         * Eleven is past the end of shorter arrays such as b08vajel (8 entries, subscripts 0 to
         * 7). It is in range only for nkeb9xk3, g5qc1u5, pdlyo61odk, i6idxj, eti5vcexu, lezdkp,
         * z6sn03, qrpzwy, v2cg5sw and kefdfiqhs.
         */
        public static final int avndv6ry = 11;
        public static final int avtfrspk = 5;
        public static final int aw5o0el = 13;
        public static final int azejrcjmj = 14;
        public static final int b0btxnlwsv = 12;
        public static final int b3kz2xya31 = 49;
        public static final int b590x10pem = 2;
        public static final int b70wcl0b = 93;
        /**
         * Zero is a valid subscript for every array in this class except wecb2a6i, which has no
         * entries.
         */
        public static final int b8itf19dq = 0;
        public static final int bdgjf6mfp = 117;
        public static final int biaelt = 1;
        public static final int bo6zkwm1d = 4;
        public static final int bs25g5xq = 4;
        public static final int bs81lgxe82 = 10;
        public static final int btdcrs = 1;
        public static final int bvmh270u5 = 5;
        public static final int c05pi43o = 32;
        public static final int c0tspcq = 59;
        public static final int c5s6cm = 3;
        public static final int c8eo4p = 97;
        public static final int c8kzmnfe = 104;
        public static final int caqnr0 = 4;
        public static final int ccav8kol = 13;
        public static final int cdlvv6x = 95;
        public static final int cdsqkbw3dx = 3;
        public static final int cdx4azh = 3;
        public static final int ceryxus0 = 3;
        public static final int cfrqh6fl = 98;
        public static final int cg3em5io = 79;
        public static final int cgtvgxebb = 15;
        public static final int chm1fdl7kz = 12;
        public static final int chmyjhcy = 7;
        public static final int ci19jf2 = 2;
        public static final int cm4fra = 13;
        public static final int co6kmmm = 17;
        public static final int coqxq5v = 107;
        public static final int cpptyi2zgx = 1;
        public static final int cqlf2b8 = 4;
        public static final int cs5fn6zm = 2;
        public static final int csoreo6l = 15;
        public static final int cub7yd54o = 6;
        public static final int cxt4wkx = 25;
        public static final int d331bcp = 14;
        public static final int d4bo1k = 21;
        public static final int d6polzbm = 4;
        public static final int d7qy4m8 = 17;
        public static final int d9qvw0 = 45;
        public static final int daty0la5g = 12;
        public static final int dd073vv = 14;
        public static final int degcgzygh = 5;
        public static final int dhkvld = 99;
        public static final int dibsazc = 11;
        public static final int dm8sk0ay5k = 24;
        public static final int dn5zntsi = 62;
        public static final int dnq3nq = 3;
        public static final int doksr9iir = 2;
        public static final int dqjymw = 5;
        public static final int dtlbiu = 75;
        public static final int dtmlnpp = 2;
        public static final int dtzlm0w1c = 23;
        public static final int dvuyj2cp5 = 25;
        public static final int dx2zez90n8 = 6;
        public static final int dycmyu2 = 5;
        public static final int e0e246n = 3;
        public static final int e3z328cng = 103;
        public static final int e410ac = 21;
        public static final int e6azb2d = 2;
        public static final int e6i22agb = 1;
        public static final int eaohol8 = 0;
        public static final int ebew07fp = 6;
        public static final int ebpwyy = 10;
        public static final int eddy141 = 6;
        public static final int eg87gw3 = 73;
        public static final int ejj17mcrq = 22;
        public static final int ejpt49e5ja = 2;
        public static final int epe7z2n0w = 22;
        public static final int epkjynfir = 7;
        public static final int ers6qwku9 = 20;
        public static final int es9vay6oj = 10;
        public static final int etl230 = 8;
        public static final int evc8g1y = 31;
        public static final int ezw1kbqk = 9;
        public static final int f1bc4i5 = 34;
        public static final int fa3pbpp = 1;
        public static final int fbs5m0 = 67;
        public static final int fcbsaouh = 1;
        public static final int fdnmt06 = 109;
        public static final int fecii6vthr = 1;
        public static final int ffdarjef = 10;
        public static final int ffupvpz = 23;
        public static final int fgwq64hg = 0;
        public static final int fju1m9u4cw = 0;
        public static final int fkrz5ww = 8;
        public static final int fntoqm3a = 15;
        public static final int fpuo08v = 2;
        public static final int frnpei = 0;
        public static final int fw9avuw = 6;
        public static final int g6fguae46 = 89;
        public static final int g9f3ojbi = 4;
        public static final int gadeu5 = 108;
        public static final int gbo2ch0 = 1;
        public static final int gc3l6hhw4 = 2;
        public static final int gc72ybisur = 3;
        public static final int gdgk1dg = 41;
        public static final int gdossoq = 0;
        public static final int gheaswjikd = 4;
        public static final int gn8v2tt = 1;
        public static final int gn9jnd3 = 0;
        public static final int goq2ixa = 0;
        public static final int gpg3o5eq = 60;
        public static final int guhfcl5o = 94;
        public static final int gy3mnt10i = 0;
        public static final int gyx7ihw = 70;
        public static final int gzfamhst = 1;
        public static final int gzl8uh = 8;
        public static final int h1t039 = 2;
        public static final int h38q88em1 = 2;
        public static final int h3oj7y = 8;
        public static final int h57ns3k7w = 116;
        public static final int h728419 = 4;
        public static final int hcp0cx = 38;
        public static final int hgmzpegw = 90;
        public static final int hhpn8pjf = 2;
        public static final int hj7skk = 27;
        public static final int hjbwqyy = 5;
        public static final int hlchl7zhcl = 3;
        public static final int hmzdetvks0 = 28;
        public static final int hvcfoaym = 27;
        public static final int i0mql38y = 0;
        public static final int i0q5o7m = 1;
        /**
         * 29 fits kefdfiqhs (30 entries) and g5qc1u5, but it is one past the end of i6idxj, whose
         * 29 entries end at subscript 28.
         */
        public static final int i2q4v8j = 29;
        public static final int i48512u = 10;
        public static final int i6225hv = 7;
        public static final int i6w7vbysds = 0;
        public static final int i7471gud = 5;
        public static final int ia8y3b1t = 16;
        public static final int iaf44i0akp = 1;
        public static final int ifid2atx82 = 2;
        public static final int igjany = 3;
        public static final int igpcvqpkp = 101;
        public static final int ijw5ra = 4;
        public static final int io84qayz = 81;
        public static final int iqtci8gikn = 51;
        public static final int ituq3qmi = 11;
        public static final int iy5kcbz = 100;
        public static final int j2rvul = 20;
        public static final int j7mulq1mx = 2;
        public static final int jakzvvl = 12;
        public static final int jbiqbevt9h = 2;
        public static final int jccjh1v = 16;
        public static final int jdlncqa06 = 0;
        public static final int jet2yhas0 = 19;
        public static final int jj4bwbxv = 20;
        public static final int jm5n6mv = 11;
        public static final int jm65lz = 2;
        public static final int jmlxnw8zv7 = 14;
        public static final int jn0hhzpj = 3;
        public static final int jns3mvs = 7;
        public static final int joznvb0e = 10;
        public static final int jptgcztm = 0;
        public static final int jtb1a8 = 12;
        public static final int juykfv8 = 0;
        public static final int jv138q8 = 1;
        public static final int jw3b0415n = 15;
        public static final int jwav4fh = 13;
        public static final int k007bmfho6 = 102;
        public static final int k0shtfzp = 11;
        public static final int k16lf5 = 1;
        public static final int k3y8n7f = 12;
        public static final int k681zte = 69;
        public static final int k7356gr = 4;
        public static final int k7ckdq5a = 3;
        public static final int k9pxkjno = 5;
        public static final int kejjnfv3sx = 5;
        public static final int kezdew = 110;
        public static final int kgzzcs77 = 3;
        public static final int khgcgy6 = 1;
        public static final int kk43v0e = 16;
        public static final int kna0ubsnv = 2;
        public static final int knr4jdpj52 = 74;
        public static final int koj190 = 5;
        public static final int kzp5ivbr = 42;
        public static final int l04ljl8lt = 20;
        public static final int l2vtiblcn6 = 10;
        public static final int l3375uu = 68;
        public static final int l3n7i58a = 35;
        public static final int l3ufuw58x = 8;
        public static final int l3xk5lhjn = 7;
        public static final int l4060fziz = 3;
        public static final int l473qvchc = 71;
        public static final int l4gahha3in = 86;
        public static final int l7bf4ziyr = 1;
        /**
         * 126 is the largest position in this class, and g5qc1u5 is the only array here long
         * enough to have it.
         */
        public static final int l88l2dekk = 126;
        public static final int lcd82cz5v = 7;
        public static final int lctoe469v = 6;
        public static final int lghzifpv6 = 17;
        public static final int lhsqpwqer = 17;
        public static final int lm2ed2cmf = 1;
        public static final int lq62dhxsm = 19;
        public static final int lrmwb012 = 14;
        public static final int lu3fdgrezw = 121;
        public static final int lvde2y = 0;
        public static final int lxbzij = 20;
        public static final int lzpgjps = 122;
        public static final int lzrj3b4g = 92;
        public static final int m0exps6 = 18;
        public static final int m156np1z = 3;
        public static final int m3jk15z1 = 2;
        public static final int m6xi2jdh8 = 3;
        public static final int m7281hml = 7;
        public static final int mb60ww6j = 0;
        public static final int mdvv38 = 5;
        public static final int me7ax8 = 0;
        public static final int mjtq1oyf = 27;
        public static final int mlmu8p0 = 5;
        public static final int mupzyx4 = 8;
        public static final int mx9bb4v4x = 53;
        public static final int mz7r8qzi = 18;
        public static final int mzhg944 = 1;
        public static final int n0fvrmz6y7 = 18;
        public static final int n2njwy = 0;
        public static final int n314ik = 15;
        public static final int n41w0qd2 = 22;
        public static final int n4b8rj = 4;
        public static final int n5ozs1 = 76;
        public static final int na2i0i9hqg = 37;
        public static final int naetvz6yz = 13;
        public static final int ndmkfn = 2;
        public static final int ngd1wgg8 = 16;
        public static final int ngxqnsbb = 9;
        public static final int nj8g47i7tz = 0;
        public static final int njk3e9tle4 = 2;
        public static final int nr0zlcn6 = 4;
        public static final int nrdlg9osr = 0;
        public static final int nsbkjvfc = 26;
        public static final int nuhgblsf = 3;
        public static final int nv0dju7 = 16;
        public static final int nvwwm05 = 1;
        public static final int nvymrk = 14;
        public static final int nzbetw5ji = 4;
        public static final int nzmtvzk = 0;
        public static final int o0l5fod = 2;
        public static final int o15grm1114 = 18;
        public static final int o5uzqzht7a = 3;
        public static final int o68mbld = 8;
        public static final int o6roovuld = 8;
        public static final int odeikb = 9;
        /**
         * Read as a subscript into b08vajel, 1 picks 2130968691, which is AttributeIds.oj87hxc4r;
         * likewise ifid2atx82 is 2, and b08vajel[2] is 2130968692, which is
         * AttributeIds.ifid2atx82. This agreement is not general, since iy5kcbz is 100.
         */
        public static final int oj87hxc4r = 1;
        public static final int olg42tt = 26;
        public static final int omvjr6pl = 4;
        public static final int oo406c = 57;
        public static final int op2duwq6 = 4;
        public static final int opwrhylx = 111;
        public static final int oqrxco = 14;
        public static final int os82cp = 9;
        public static final int otoz87j = 33;
        public static final int ou9aspn = 47;
        public static final int owe99z91d = 7;
        public static final int oyv4o4w3 = 21;
        public static final int p00evb = 0;
        public static final int p1favgjo = 16;
        public static final int p2ozsdganz = 8;
        public static final int p2uyt27 = 1;
        public static final int p4rk3fs = 19;
        public static final int papkztn = 0;
        public static final int pc3c5y = 3;
        public static final int peg5vepbki = 0;
        public static final int pfd94grl = 12;
        public static final int pkhdpf8br = 1;
        public static final int plh7o4e5 = 7;
        public static final int plzncr = 0;
        public static final int pnbuyv = 28;
        public static final int pnflyj6vuk = 2;
        public static final int ppb3uo8cs = 3;
        public static final int pqtaxay3cp = 8;
        public static final int prep2d = 1;
        public static final int prrkjp = 15;
        public static final int ptfcaha = 4;
        public static final int ptis9dahkg = 3;
        public static final int pvnwmifek = 0;
        public static final int pwu88u = 23;
        public static final int pxzlje7 = 3;
        public static final int pzbv4fapk = 11;
        public static final int q08a2h3ve4 = 0;
        public static final int q42uzhr = 5;
        public static final int q7hnvzv1 = 0;
        public static final int q96dyux23f = 6;
        public static final int qhjh4wnt9t = 6;
        public static final int qjt790lgz = 1;
        public static final int qmbpfm51e = 0;
        public static final int qmsk1iclxs = 21;
        public static final int qpi1yhr8f = 2;
        public static final int qq8vjjo0 = 0;
        public static final int qtwu8c = 1;
        public static final int r107rhgaff = 5;
        public static final int r2tseh = 63;
        public static final int r5bj7z = 0;
        public static final int r8w77rz2 = 120;
        public static final int r9h9vfzm = 10;
        public static final int rk1y4vr = 87;
        public static final int rkbi8n = 7;
        public static final int rm82nq6o = 2;
        public static final int rmtsxn = 0;
        public static final int rpa8mi = 118;
        public static final int rppif4o6 = 5;
        public static final int rpq5aiqv = 10;
        public static final int rrv1i68 = 7;
        public static final int rte7ih3 = 56;
        public static final int rzkqma6s25 = 78;
        public static final int s19acy2sfk = 19;
        public static final int s40xkuo = 44;
        public static final int s9yyots = 16;
        public static final int sb15ccl = 54;
        public static final int seoh1i5 = 1;
        public static final int sezu30vg56 = 0;
        public static final int sh7gp5fk = 15;
        public static final int si3u29 = 8;
        public static final int sjr5xk = 17;
        public static final int skgjut = 88;
        public static final int slxa4ci = 24;
        public static final int sokzse0 = 1;
        public static final int sqapdq = 6;
        public static final int sr6tkq = 17;
        public static final int srzjhpi9ht = 3;
        public static final int sz6chfm = 26;
        public static final int t0ceglc = 46;
        public static final int t1ah8y = 0;
        public static final int t36qof4y7l = 0;
        public static final int t5g2oqnc = 0;
        public static final int tbjyi3 = 6;
        public static final int thp2evtbwj = 9;
        public static final int txcvun8gl4 = 1;
        public static final int txd46b = 25;
        public static final int txhvglybj = 0;
        public static final int tympgltub = 6;
        public static final int tzg6qn = 5;
        public static final int u08jokn = 10;
        public static final int u0ifkj8bmw = 1;
        public static final int u3yuk69bp = 15;
        public static final int u45oqxy3 = 112;
        public static final int u7e9hoqdq = 0;
        public static final int u80zhcl = 5;
        public static final int ucyu8fwi = 8;
        public static final int udrupi = 13;
        public static final int uhpj5sz4 = 13;
        public static final int uiooep3ost = 7;
        public static final int um4y6khvq = 30;
        public static final int uo6c0jl7sm = 0;
        public static final int up4io0 = 40;
        public static final int uptloc301g = 58;
        public static final int uqkn3f = 4;
        public static final int urjr6x = 2;
        public static final int urqf25 = 0;
        public static final int uvfxi66ox = 3;
        public static final int uy2mzc = 6;
        public static final int uya1wt = 28;
        public static final int v42nbcoxf = 0;
        public static final int v8vm4k9d = 48;
        public static final int ve4qhr1u = 3;
        public static final int vekxrz = 1;
        public static final int verhawvds = 115;
        public static final int vgv6qdr = 4;
        public static final int vig04qezg3 = 113;
        public static final int vjg7qs3j = 3;
        public static final int vqm7dlso = 91;
        public static final int vt5g9fh = 85;
        public static final int vvs5c7 = 80;
        public static final int w3xmqc = 11;
        public static final int w4vqmhb = 1;
        public static final int w5w7uyy5ql = 2;
        public static final int wioplkfx = 65;
        public static final int wiqdv8w44 = 2;
        public static final int wkpjq3i8 = 82;
        public static final int wl77oeu2b = 114;
        public static final int wpteygt = 2;
        public static final int wqdvr7w = 83;
        public static final int wuz7imhn6o = 1;
        public static final int ww483uk = 1;
        public static final int ww49j2mz = 9;
        public static final int wxajyg = 55;
        public static final int wyvgh8 = 36;
        public static final int x1675yf12 = 13;
        public static final int x20erf = 124;
        public static final int x3a9uj1 = 12;
        public static final int x3e6izl10 = 1;
        public static final int x3g6nqhxw = 5;
        public static final int x43j1p = 2;
        public static final int x6ibk8ass = 6;
        public static final int x6jdl5ch = 9;
        public static final int x6ssphy = 96;
        public static final int x928qr9 = 5;
        public static final int xcfcjt76 = 14;
        public static final int xcu2o9fs = 19;
        public static final int xd5iyh7 = 72;
        public static final int xdrddq = 7;
        public static final int xfhgq8v = 39;
        public static final int xh4axk0 = 18;
        public static final int xllkqbm5 = 52;
        public static final int xmwwpinhd = 8;
        public static final int xsi0yf07rg = 24;
        public static final int xt9m3m0 = 12;
        public static final int xz8xukg7 = 6;
        public static final int y0ho6c = 13;
        public static final int y2mifuxjr = 9;
        public static final int y2mkkmha0 = 4;
        public static final int y3rg8fu75 = 5;
        public static final int y8eyz7l = 5;
        public static final int yasxd7bp = 1;
        public static final int yguwipbf = 9;
        public static final int yh6jkvjo3 = 6;
        public static final int ykn7jx = 0;
        public static final int ykqsb0ed0 = 9;
        public static final int yn9we8lvg = 123;
        public static final int yoh09bc8f = 125;
        public static final int ypru9h = 50;
        public static final int yq0si50km = 6;
        public static final int yqhdi2z = 77;
        public static final int yt9ram = 4;
        public static final int ytwp7k7 = 84;
        public static final int yvijc25e8e = 4;
        public static final int yz8utk1 = 29;
        public static final int yzj1iq0z = 2;
        public static final int z1k7junba = 7;
        public static final int z2nh1fyhed = 1;
        public static final int z48m3a = 3;
        public static final int z6h043 = 22;
        public static final int z6k6w9mvt = 5;
        public static final int z88hpp1m = 43;
        public static final int z8bewg = 105;
        public static final int zd91kvbst = 6;
        public static final int zjzbtvhto = 1;
        public static final int zkayh1 = 6;
        public static final int zmq6t0g1 = 2;
        public static final int zqasp6usg = 4;
        public static final int zt9pr8ah = 0;
        public static final int zvn13u = 11;
        public static final int zxl6zx14h = 9;
        public static final int zy9ywtxhqo = 4;
        /**
         * 29 entries, subscripts 0 to 28, each equal to an AttributeIds value, from 2130968637
         * (l4060fziz) to 2130969651 (kk43v0e). Like every array in this class, it is strictly
         * ascending. Inserting a value in the middle shifts the subscripts of all later entries,
         * so any position constant aimed past that point would then pick a different value.
         */
        public static final int[] i6idxj = {2130968637, 2130968644, 2130968645, 2130968788, 2130968789, 2130968790,
                2130968791, 2130968792, 2130968793, 2130968832, 2130968848, 2130968849, 2130968873, 2130968961,
                2130968968, 2130968974, 2130968975, 2130968978, 2130968990, 2130969008, 2130969283, 2130969378,
                2130969455, 2130969462, 2130969463, 2130969544, 2130969548, 2130969639, 2130969651};
        /**
         * A single entry, so only subscript 0 is valid. 16842931 lies far below every constant
         * defined in this file, and the same number also opens ixnwt3yih and guvcwmrv1v.
         */
        public static final int[] tib6st1 = {16842931};
        /**
         * One entry, 16843071, which no other array here contains.
         */
        public static final int[] z7pikhrih9 = {16843071};
        /**
         * Length zero, so every subscript, 0 included, throws ArrayIndexOutOfBoundsException, and
         * a loop over it runs no times. It is a freshly created array, not the same object as any
         * other empty array.
         */
        public static final int[] wecb2a6i = new int[0];
        /**
         * Five of its six entries also occur in i6idxj, but at other subscripts. For example,
         * 2130968961 is subscript 3 here and subscript 13 in i6idxj.
         */
        public static final int[] bl6x8w09 = {2130968637, 2130968644, 2130968751, 2130968961, 2130969548, 2130969651};
        /**
         * Two entries, both AttributeIds values: i6225hv at subscript 0 and c05pi43o at subscript
         * 1. Neither 2130968893 nor 2130968996 appears in any other array here.
         */
        public static final int[] jczq0so0q = {2130968893, 2130968996};
        /**
         * Eight entries. A small value, 16842994, comes first, and it also opens ac5cvn. Seven
         * AttributeIds values follow, from oj87hxc4r (2130968691) up to cdlvv6x (2130969509).
         */
        public static final int[] b08vajel = {16842994, 2130968691, 2130968692, 2130969272, 2130969273, 2130969374,
                2130969506, 2130969509};
        /**
         * Holds the same six numbers, in the same order, as ctey5dch7 below. The two fields still
         * refer to separate array objects, so == between them is false while Arrays.equals returns
         * true.
         */
        public static final int[] u87s40h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * 16843161, its second entry, is also the whole of axqbrf0 and the first entry of vxy5w9.
         * 16842960 recurs in mokij35hc9, lezdkp and ac5cvn.
         */
        public static final int[] kdne0y = {16842960, 16843161};
        /**
         * All four entries are small values. 16843849 to 16843851 are consecutive and match no
         * constant in this file.
         */
        public static final int[] vxy5w9 = {16843161, 16843849, 16843850, 16843851};
        /**
         * After 16843033 come AttributeIds.iy5kcbz, rppif4o6 and sqapdq; the last two are one
         * apart, at 2130969637 and 2130969638.
         */
        public static final int[] x2hv6w7 = {16843033, 2130969523, 2130969637, 2130969638};
        /**
         * After 16843074 come three consecutive AttributeIds values, qpi1yhr8f, gc72ybisur and
         * h728419, so subscript k from 1 to 3 holds 2130969631 + k; for example, subscript 2 gives
         * 2130969633.
         */
        public static final int[] bcn9oy = {16843074, 2130969632, 2130969633, 2130969634};
        /**
         * Seven small values and nothing from the AttributeIds band. 16843117 to 16843120 and
         * 16843666 to 16843667 form two consecutive runs.
         */
        public static final int[] wss74u = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * 21 entries. Subscripts 1 to 5 hold AttributeIds.p2uyt27 through ndmkfn (2130968631 to
         * 2130968635). 2130968857 to 2130968860, 2130968862 to 2130968865 and 2130969616 match no
         * AttributeIds field. The four large entries of v2cg5sw all recur here, at subscripts 15,
         * 16, 19 and 20.
         */
        public static final int[] nkeb9xk3 = {16842804, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635,
                2130968857, 2130968858, 2130968859, 2130968860, 2130968862, 2130968863, 2130968864, 2130968865,
                2130968918, 2130968941, 2130968950, 2130969195, 2130969265, 2130969588, 2130969616};
        /**
         * The longest array: 127 entries, subscripts 0 to 126, with two small values followed by
         * 125 large ones. 2130969269, 2130969270, 2130969279 and 2130969282, like 2130968594,
         * appear here but match no AttributeIds field.
         */
        public static final int[] g5qc1u5 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579,
                2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587,
                2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596,
                2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
                2130968605, 2130968606, 2130968607, 2130968608, 2130968612, 2130968613, 2130968614, 2130968615,
                2130968616, 2130968630, 2130968667, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688,
                2130968693, 2130968694, 2130968707, 2130968716, 2130968759, 2130968760, 2130968761, 2130968762,
                2130968763, 2130968764, 2130968765, 2130968772, 2130968773, 2130968779, 2130968804, 2130968845,
                2130968846, 2130968847, 2130968850, 2130968852, 2130968867, 2130968868, 2130968870, 2130968871,
                2130968872, 2130968974, 2130968987, 2130969268, 2130969269, 2130969270, 2130969271, 2130969274,
                2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
                2130969402, 2130969403, 2130969404, 2130969454, 2130969456, 2130969467, 2130969469, 2130969470,
                2130969471, 2130969488, 2130969489, 2130969490, 2130969491, 2130969519, 2130969520, 2130969555,
                2130969599, 2130969601, 2130969602, 2130969603, 2130969605, 2130969606, 2130969607, 2130969608,
                2130969611, 2130969612, 2130969653, 2130969654, 2130969655, 2130969656, 2130969700, 2130969709,
                2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717,
                2130969718};
        /**
         * 18 entries. Of the sixteen large ones, five match AttributeIds fields, from tbjyi3
         * (2130968646) to z48m3a (2130968665). The other eleven, such as 2130968657 and
         * 2130969394, have no field in that holder.
         */
        public static final int[] pdlyo61odk = {16843039, 16843840, 2130968646, 2130968657, 2130968658, 2130968659,
                2130968660, 2130968661, 2130968663, 2130968664, 2130968665, 2130968956, 2130969394, 2130969396,
                2130969397, 2130969400, 2130969494, 2130969497};
        /**
         * One entry, AttributeIds.zmq6t0g1 (2130968617), so only subscript 0 is valid.
         */
        public static final int[] qw5mlv9skz = {2130968617};
        /**
         * Two small values, then AttributeIds.ptis9dahkg (2130968618) at subscript 2, the only
         * large entry. 16843173 also opens hsdezhvdd.
         */
        public static final int[] e4khrp = {16843173, 16843551, 2130968618};
        /**
         * Of its three large entries, 2130968695 and 2130968696 are AttributeIds.nrdlg9osr and
         * fcbsaouh, while 2130968689 has no field.
         */
        public static final int[] wz8r9izpk = {16843015, 2130968689, 2130968695, 2130968696};
        /**
         * Two AttributeIds values, l3n7i58a then k007bmfho6, with no small values.
         */
        public static final int[] ynm8zqtjb = {2130969028, 2130969537};
        /**
         * Seven entries: 16842931, as in tib6st1, then six AttributeIds values. The first three of
         * these, hcp0cx, xfhgq8v and up4io0, are consecutive at 2130969200 to 2130969202.
         */
        public static final int[] ixnwt3yih = {16842931, 2130969200, 2130969201, 2130969202, 2130969247, 2130969256,
                2130969257};
        /**
         * Eight AttributeIds values at subscripts 0 to 7, from y3rg8fu75 (2130968626) to l88l2dekk
         * (2130969620); only the first two are adjacent numbers.
         */
        public static final int[] gk035b2jz = {2130968626, 2130968627, 2130968651, 2130968758, 2130968861, 2130968955,
                2130969518, 2130969620};
        /**
         * Seven consecutive values, so subscript k holds 2130968942 + k; subscript 3, for example,
         * gives 2130968945 (AttributeIds.dd073vv). 2130968948, at subscript 6, matches no
         * AttributeIds field.
         */
        public static final int[] zhdlzvzs = {2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947,
                2130968948};
        /**
         * Ten entries: five small values, then AttributeIds.ngxqnsbb, sjr5xk, xh4axk0, s19acy2sfk
         * and peg5vepbki at subscripts 5 to 9.
         */
        public static final int[] it37fj = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968940, 2130968949,
                2130968950, 2130968951, 2130969679};
        /**
         * Twelve small values and none from the AttributeIds band. It ends with the consecutive
         * run 16844048 to 16844051.
         */
        public static final int[] eti5vcexu = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Two small values. Its 16844052 is one above the last entry of eti5vcexu, but that
         * numeric adjacency joins the two arrays in no way.
         */
        public static final int[] hsdezhvdd = {16843173, 16844052};
        /**
         * Nine entries: five small values, then lhsqpwqer, xcu2o9fs, c0tspcq and lzrj3b4g from
         * AttributeIds at subscripts 5 to 8.
         */
        public static final int[] t27rjj = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968849, 2130968851,
                2130969339, 2130969502};
        /**
         * Four small values, beginning with 16842931 like tib6st1 and ixnwt3yih.
         */
        public static final int[] guvcwmrv1v = {16842931, 16842996, 16842997, 16843137};
        /**
         * Two consecutive small values, 16843436 and 16843437, at subscripts 0 and 1.
         */
        public static final int[] jzqr4ndt = {16843436, 16843437};
        /**
         * Six small values. Five of them also appear in lezdkp; 16843232 does not, because lezdkp
         * goes from 16843231 to 16843233.
         */
        public static final int[] mokij35hc9 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * 23 entries: thirteen small values at subscripts 0 to 12, then ten AttributeIds values
         * from x3a9uj1 (2130968589, subscript 13) to jdlncqa06 (2130969658, subscript 22).
         */
        public static final int[] lezdkp = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
                16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611,
                2130968619, 2130968787, 2130968984, 2130968985, 2130969384, 2130969500, 2130969658};
        /**
         * Nine entries. 16843052 to 16843057 form a consecutive run, and the last two entries are
         * AttributeIds.n5ozs1 and e3z328cng.
         */
        public static final int[] ge0vlh5fl = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
                2130969460, 2130969542};
        /**
         * Two small values, then AttributeIds.wioplkfx (2130969391). 16843126 also appears in
         * d2c80qam.
         */
        public static final int[] vwogaoe5 = {16843126, 16843465, 2130969391};
        /**
         * A single entry, AttributeIds.igpcvqpkp (2130969531).
         */
        public static final int[] npowhh7 = {2130969531};
        /**
         * AttributeIds.aqat7m0 and k681zte, at 2130969393 and 2130969399; the numbers between them
         * are not listed.
         */
        public static final int[] p77r7u = {2130969393, 2130969399};
        /**
         * 17 entries: four small values, then thirteen AttributeIds values from bcn9oy
         * (2130968744) to gc3l6hhw4 (2130969702). cg3em5io and vvs5c7, and vt5g9fh and l4gahha3in,
         * form adjacent pairs.
         */
        public static final int[] z6sn03 = {16842970, 16843039, 16843296, 16843364, 2130968744, 2130968780, 2130968840,
                2130968957, 2130968986, 2130969196, 2130969464, 2130969465, 2130969486, 2130969487, 2130969543,
                2130969552, 2130969702};
        /**
         * Five entries. 16842930 sits one below the value held by tib6st1, and the last entry is
         * AttributeIds.knr4jdpj52 at subscript 4.
         */
        public static final int[] d2c80qam = {16842930, 16843126, 16843131, 16843362, 2130969455};
        /**
         * Equal element for element to u87s40h. Each is its own literal, so editing one leaves the
         * other unchanged.
         */
        public static final int[] ctey5dch7 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * A single entry, the same number as kdne0y's subscript 1 and vxy5w9's subscript 0.
         */
        public static final int[] axqbrf0 = {16843161};
        /**
         * 14 entries: three small values, then eleven AttributeIds values. pdlyo61odk, a4vrks and
         * txcvun8gl4 take the consecutive 2130969626 to 2130969628 at subscripts 8 to 10.
         */
        public static final int[] qrpzwy = {16843044, 16843045, 16843074, 2130969505, 2130969521, 2130969553,
                2130969554, 2130969556, 2130969626, 2130969627, 2130969628, 2130969662, 2130969669, 2130969670};
        /**
         * 16 entries: twelve small and four large. The four large entries sit at subscripts 12 to
         * 15, and 2130969616 among them has no AttributeIds field.
         */
        public static final int[] v2cg5sw = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
                16843106, 16843107, 16843108, 16843692, 16844165, 2130968941, 2130968950, 2130969588, 2130969616};
        /**
         * 30 entries, subscripts 0 to 29, the second longest here. For k from 22 to 29, subscript
         * k holds 2130969621 + k. 2130969340, at subscript 14, has no AttributeIds field.
         */
        public static final int[] kefdfiqhs = {16842927, 16843072, 2130968690, 2130968752, 2130968753, 2130968788,
                2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130969283, 2130969284, 2130969332,
                2130969340, 2130969375, 2130969376, 2130969455, 2130969544, 2130969546, 2130969547, 2130969639,
                2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650};
        /**
         * Two small values, then AttributeIds.fbs5m0, l3375uu and yoh09bc8f at subscripts 2 to 4.
         */
        public static final int[] kybkg05f = {16842752, 16842970, 2130969395, 2130969398, 2130969618};
        /**
         * One small value, then AttributeIds.tbjyi3 and jns3mvs, which are consecutive at
         * 2130968646 and 2130968647.
         */
        public static final int[] tkfu8118td = {16842964, 2130968646, 2130968647};
        /**
         * Three small values, the last two consecutive. Its 16842994 is also b08vajel's subscript
         * 0.
         */
        public static final int[] ac5cvn = {16842960, 16842994, 16842995};

        /**
         * Private like the other holders' constructors. The arrays above are created once, when
         * StyleableIndices initialises, and belong to the class rather than to any instance.
         */
        private StyleableIndices() {
        }
    }
}
