// Stand-in for the IronSource mediation SDK: not the real SDK; called members only.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
