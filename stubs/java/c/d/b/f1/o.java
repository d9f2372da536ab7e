// Stand-in for the IronSource SDK's interstitial listener.
package c.d.b.f1;

import c.d.b.c1.c_2;

public interface o {
    void a(c_2 error); // load failed

    void b(c_2 error); // show failed

    void c(); // clicked

    void a(); // ready

    void e(); // show succeeded

    void d(); // opened

    void b(); // closed
}
