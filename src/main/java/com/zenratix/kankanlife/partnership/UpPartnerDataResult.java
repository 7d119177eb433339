/*
 * Callback that receives the raw server state code from addPartner, with no mapping applied.
 */
package com.zenratix.kankanlife.partnership;

public interface UpPartnerDataResult {
      void addPartnerResult(int result);
}
