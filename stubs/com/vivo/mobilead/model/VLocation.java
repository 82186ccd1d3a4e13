// Stand-in for vivo's ad SDK, which no registry serves and which is not rebuilt here.
package com.vivo.mobilead.model;

public class VLocation {
}
