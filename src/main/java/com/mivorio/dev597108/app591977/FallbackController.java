/*
 * Rotates through banner ad networks when one fails. A shared static index counts which network to
 * try next: loadNextFallback advances it and, when a network is chosen, makes this controller its
 * listener, marks it visible and binds its view found under the given root. resetFallback sets the
 * index back to 0. Network instances live in static slots that stay null until assigned, and the
 * dispatch methods forward activity create, resume and pause to each non-null slot in one fixed
 * order. All state is static and unsynchronized, so every instance shares it and callers must stay
 * on one thread.
 */
package com.mivorio.dev597108.app591977;

import android.app.Activity;
import android.view.View;

/**
 * Controller utility for ad networks. If a network fails to return an ad,
 * this class implements the fallback network system.
 * The network system uses an integer index to count which network should be tried next.
 */
public final class FallbackController implements FallbackListener
{
    /**
     * Compile-time flag read by maxFallbackIndex and by the selection condition in
     * loadNextFallback.
     */
    private static final boolean debugEnabled = false;
    /**
     * Compile-time flag that gates the diagnostic message blocks in resetFallback and
     * loadNextFallback.
     */
    private static final boolean verbose = false;

    /**
     * Shared by all instances. 0 means the chain starts from the beginning, and each
     * loadNextFallback call with a non-null view moves it forward by at least one.
     */
    private static int fallbackIndex = 0;
    /**
     * The highest index the search visits: max(debugEnabled ? 1 : 0, 9) is max(0, 9) = 9, and
     * would also be 9 with the flag on. The search therefore runs from fallbackIndex + 1 up to 9.
     */
    private static final int maxFallbackIndex = Math.max(debugEnabled ? 1 : 0, 9);

    /**
     * Each slot stays null until something assigns it. The dispatch methods skip null slots, so
     * networks that were never created get no lifecycle calls.
     */
    private static SlotHBannerAd adMobSlotH = null;
    private static SlotIBannerAd adSlotI = null;
    private static SlotJBannerAd adSlotJ = null;
    private static SlotKBannerAd adSlotK = null;
    private static SlotLBannerAd adSlotL = null;
    private static SlotMBannerAd adSlotM = null;
    private static LeadBoltBannerAd leadBoltNetwork = null;
    private static SlotOBannerAd adSlotO = null;
    private static SlotPBannerAd adSlotP = null;
    private static SlotQBannerAd adSlotQ = null;
    /**
     * This slot holds the no-op EmptyBannerAd type.
     */
    private static EmptyBannerAd adSlotR = null;
    private static SlotSBannerAd adSlotS = null;
    private static SlotTBannerAd adSlotT = null;
    private static SlotUBannerAd adSlotU = null;
    private static SlotVBannerAd adSlotV = null;

    private static int spareC = -1;
    private static int spareD = -1;
    private static int spareE = -1;
    private static int spareF = -1;
    private static int spareG = -1;
    private static int spareH = -1;
    private static int spareI = 0;
    private static int spareJ = -1;
    private static int spareK = -1;
    private static int spareL = -1;
    private static int spareM = -1;
    private static int spareN = -1;
    private static int spareO = -1;
    private static int spareP = -1;
    private static int spareQ = -1;
    private static int spareR = -1;
    private static int spareS = -1;
    private static int spareT = -1;
    private static int spareU = -1;
    private static int spareV = -1;
    private static int spareW = -1;
    private static int spareX = -1;
    private static int spareY = -1;
    private static int spareZ = -1;
    private static int adSlotA = -1;
    private static int adSlotB = -1;
    private static int adSlotC = -1;
    private static int adSlotD = -1;
    private static int adSlotE = -1;
    private static int adSlotF = -1;
    private static boolean adSlotG = false;

	@Override
    public final void resetFallback() {
        if (verbose) {
            final String message = "resetting mCurrentFallbackIndex from " + fallbackIndex + " to 0";
        }

        // reset the fallbackIndex to its original state
        fallbackIndex = 0;
	}

	@Override
    public final void loadNextFallback(final Activity activity, final View view) {
        if (view != null) {
            if (verbose) {
                final String message = "getNextFallbackNetwork - mCurrentFallbackIndex is: " + fallbackIndex;
            }

            // start from the fallbackIndex
            final int start = fallbackIndex + 1;
            if (verbose) {
                final String message = "getNextFallbackNetwork starting from: " + start;
            }
            fallbackIndex = start;

            BannerAd nextNetwork = null;

            // we should find a network
            for (int i = start; i <= maxFallbackIndex; ++i) {
                if (debugEnabled && i == -1) {
                    fallbackIndex = i;
                    if (leadBoltNetwork == null)
                        leadBoltNetwork = new LeadBoltBannerAd();

                    nextNetwork = leadBoltNetwork;
                    if (verbose) {
                        final String message = "chose LeadBolt, index: " + i;
                    }

                    break;
                }
            }

	        if (nextNetwork != null) {
	            // Setting listener to this controller gives the network a route back into the
	            // fallback chain; visible is set before the view is bound.
	            nextNetwork.listener = this;
	            nextNetwork.visible = true;

	            // pass top level layout. that way, the ad builder can get the correct ad-control id.
	            final View adView = ViewLookup.find(view, nextNetwork.getLayoutId());

	            if (adView != null) {
	                nextNetwork.attachView(activity, adView);
	            }
	        }
        }
    }

    /**
     * Forwards onActivityCreate to each created network in the fixed order H, I, J, K, L, M,
     * LeadBolt, O, P, Q, R, S, T, U, V. BannerAd's default hooks do nothing, so only networks that
     * override them react.
     */
    static void dispatchCreate(final Activity owner) {
        if (adMobSlotH != null) {
            adMobSlotH.onActivityCreate(owner);
        }
        if (adSlotI != null) {
            adSlotI.onActivityCreate(owner);
        }
        if (adSlotJ != null) {
            adSlotJ.onActivityCreate(owner);
        }
        if (adSlotK != null) {
            adSlotK.onActivityCreate(owner);
        }
        if (adSlotL != null) {
            adSlotL.onActivityCreate(owner);
        }
        if (adSlotM != null) {
            adSlotM.onActivityCreate(owner);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityCreate(owner);
        }
        if (adSlotO != null) {
            adSlotO.onActivityCreate(owner);
        }
        if (adSlotP != null) {
            adSlotP.onActivityCreate(owner);
        }
        if (adSlotQ != null) {
            adSlotQ.onActivityCreate(owner);
        }
        if (adSlotR != null) {
            adSlotR.onActivityCreate(owner);
        }
        if (adSlotS != null) {
            adSlotS.onActivityCreate(owner);
        }
        if (adSlotT != null) {
            adSlotT.onActivityCreate(owner);
        }
        if (adSlotU != null) {
            adSlotU.onActivityCreate(owner);
        }
        if (adSlotV != null) {
            adSlotV.onActivityCreate(owner);
        }
    }

    /**
     * Forwards onActivityResume in the same slot order as dispatchCreate.
     */
    static void dispatchResume(final Activity owner) {
        if (adMobSlotH != null) {
            adMobSlotH.onActivityResume(owner);
        }
        if (adSlotI != null) {
            adSlotI.onActivityResume(owner);
        }
        if (adSlotJ != null) {
            adSlotJ.onActivityResume(owner);
        }
        if (adSlotK != null) {
            adSlotK.onActivityResume(owner);
        }
        if (adSlotL != null) {
            adSlotL.onActivityResume(owner);
        }
        if (adSlotM != null) {
            adSlotM.onActivityResume(owner);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityResume(owner);
        }
        if (adSlotO != null) {
            adSlotO.onActivityResume(owner);
        }
        if (adSlotP != null) {
            adSlotP.onActivityResume(owner);
        }
        if (adSlotQ != null) {
            adSlotQ.onActivityResume(owner);
        }
        if (adSlotR != null) {
            adSlotR.onActivityResume(owner);
		}
        if (adSlotS != null) {
            adSlotS.onActivityResume(owner);
		}
        if (adSlotT != null) {
            adSlotT.onActivityResume(owner);
		}
        if (adSlotU != null) {
            adSlotU.onActivityResume(owner);
		}
        if (adSlotV != null) {
            adSlotV.onActivityResume(owner);
		}
    }

    /**
     * Forwards onActivityPause in the same order. All three dispatch methods list the same fifteen
     * slots, so a new network slot has to be added to each.
     */
    static void dispatchPause(final Activity owner) {
        if (adMobSlotH != null) {
            adMobSlotH.onActivityPause(owner);
        }
        if (adSlotI != null) {
            adSlotI.onActivityPause(owner);
        }
        if (adSlotJ != null) {
            adSlotJ.onActivityPause(owner);
        }
        if (adSlotK != null) {
            adSlotK.onActivityPause(owner);
        }
        if (adSlotL != null) {
            adSlotL.onActivityPause(owner);
        }
        if (adSlotM != null) {
            adSlotM.onActivityPause(owner);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityPause(owner);
        }
        if (adSlotO != null) {
            adSlotO.onActivityPause(owner);
        }
        if (adSlotP != null) {
            adSlotP.onActivityPause(owner);
        }
        if (adSlotQ != null) {
            adSlotQ.onActivityPause(owner);
        }
        if (adSlotR != null) {
            adSlotR.onActivityPause(owner);
		}
        if (adSlotS != null) {
            adSlotS.onActivityPause(owner);
		}
        if (adSlotT != null) {
            adSlotT.onActivityPause(owner);
		}
        if (adSlotU != null) {
            adSlotU.onActivityPause(owner);
		}
        if (adSlotV != null) {
            adSlotV.onActivityPause(owner);
		}
    }

    /**
     * Reads each non-null slot into a local variable in dispatch order; no field or network is
     * changed.
     */
    static void touchAdSlots() {
        if (adMobSlotH != null) {
            final SlotHBannerAd network = adMobSlotH;
        }
        if (adSlotI != null) {
            final SlotIBannerAd network = adSlotI;
        }
        if (adSlotJ != null) {
            final SlotJBannerAd network = adSlotJ;
        }
        if (adSlotK != null) {
            final SlotKBannerAd network = adSlotK;
        }
        if (adSlotL != null) {
            final SlotLBannerAd network = adSlotL;
        }
        if (adSlotM != null) {
            final SlotMBannerAd network = adSlotM;
        }
        if (leadBoltNetwork != null) {
            final LeadBoltBannerAd network = leadBoltNetwork;
        }
        if (adSlotO != null) {
            final SlotOBannerAd network = adSlotO;
        }
        if (adSlotP != null) {
            final SlotPBannerAd network = adSlotP;
        }
        if (adSlotQ != null) {
            final SlotQBannerAd network = adSlotQ;
        }
        if (adSlotR != null) {
            final EmptyBannerAd network = adSlotR;
        }
        if (adSlotS != null) {
            final SlotSBannerAd network = adSlotS;
        }
        if (adSlotT != null) {
        	final SlotTBannerAd network = adSlotT;
        }
        if (adSlotU != null) {
        	final SlotUBannerAd network = adSlotU;
        }
        if (adSlotV != null) {
        	final SlotVBannerAd network = adSlotV;
        }
    }

    /**
     * Makes the same reads as touchAdSlots in the same order, with no change to any state.
     */
    static void touchAdSlotsAgain() {
        if (adMobSlotH != null) {
        	final SlotHBannerAd network = adMobSlotH;
        }
        if (adSlotI != null) {
        	final SlotIBannerAd network = adSlotI;
        }
        if (adSlotJ != null) {
        	final SlotJBannerAd network = adSlotJ;
        }
        if (adSlotK != null) {
        	final SlotKBannerAd network = adSlotK;
        }
        if (adSlotL != null) {
        	final SlotLBannerAd network = adSlotL;
        }
        if (adSlotM != null) {
        	final SlotMBannerAd network = adSlotM;
        }
        if (leadBoltNetwork != null) {
        	final LeadBoltBannerAd network = leadBoltNetwork;
        }
        if (adSlotO != null) {
        	final SlotOBannerAd network = adSlotO;
        }
        if (adSlotP != null) {
        	final SlotPBannerAd network = adSlotP;
        }
        if (adSlotQ != null) {
        	final SlotQBannerAd network = adSlotQ;
        }
        if (adSlotR != null) {
        	final EmptyBannerAd network = adSlotR;
        }
        if (adSlotS != null) {
            final SlotSBannerAd network = adSlotS;
        }
        if (adSlotT != null) {
        	final SlotTBannerAd network = adSlotT;
        }
        if (adSlotU != null) {
        	final SlotUBannerAd network = adSlotU;
        }
        if (adSlotV != null) {
        	final SlotVBannerAd network = adSlotV;
        }
    }

    static void noop() {
    }
}
