/*
 * Builds the pages of a 13-step registration flow for a ViewPager2, choosing each page by its
 * position. Positions 0 to 11 each map to one fixed input or selection page: names, salon name,
 * phone, postal code, address, address publishing, map, area, line, station and features. The last
 * position gives the image input page. Each call returns a new fragment, and getItemCount has to
 * agree with the positions handled in createFragment.
 */
package app.booking.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.BindingFragment;
import app.type.ScreenField;
import app.ixtetia.profileimage.IxtetiaImageInputFragment;
import app.ixtetia.name.insert.IxtetiaInsertNameFragment;
import app.ixtetia.salonaddress.view.IxtetiaInsertSalonAddressFragment;
import salon.area.IxtetiaSelectAreaFragment;
import app.info.input.salon.feature.IxtetiaSelectSalonFeatureFragment;
import app.ixtetia.selectline.IxtetiaSelectLineFragment;
import app.ixtetia.info.map.MapSettingFragment;
import app.ixtetia.insertsalonname.IxtetiaInsertSalonNameFragment;
import app.fragment.ixtetia.insertsalonphone.InsertSalonPhoneFragment;
import app.info.salon.postalcode.InsertSalonPostalCodeFragment;
import app.ui.publish.address.PublishAddressFragment;
import app.view.fragment.salon.station.IxtetiaSelectStationFragment;
import app.ui.ixtetia.username.InsertUserNameFragment;

public final class RegistrationPagerAdapter extends FragmentStateAdapter {
    public RegistrationPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }

    @Override
    public Fragment createFragment(int i) {
        // Every branch assigns a new fragment, so each call creates a fresh page and never reuses
        // one.
        BindingFragment fragment;
        ScreenField screenField = ScreenField.INPUT_FULL_NAME;
        // Starts true and is cleared only when i is not 11, so the last else chooses between the
        // feature page and the image page.
        boolean isSalonFeature = true;
        // Positions 0 to 10 each map to one page, in the order of the chain below.
        if (i == 0) {
            fragment = new IxtetiaInsertNameFragment();
        } else {
            ScreenField screenField2 = ScreenField.INPUT_USER_NAME;
            if (i == 1) {
                fragment = new InsertUserNameFragment();
            } else {
                ScreenField screenField3 = ScreenField.INPUT_SALON_NAME;
                if (i == 2) {
                    fragment = new IxtetiaInsertSalonNameFragment();
                } else {
                    ScreenField screenField4 = ScreenField.INPUT_SALON_PHONE;
                    if (i == 3) {
                        fragment = new InsertSalonPhoneFragment();
                    } else {
                        ScreenField screenField5 = ScreenField.INPUT_ZIP_CODE;
                        if (i == 4) {
                            fragment = new InsertSalonPostalCodeFragment();
                        } else {
                            ScreenField screenField6 = ScreenField.INPUT_SALON_ADDRESS;
                            if (i == 5) {
                                fragment = new IxtetiaInsertSalonAddressFragment();
                            } else {
                                ScreenField screenField7 = ScreenField.SETTING_PUBLISH_ADDRESS;
                                if (i == 6) {
                                    fragment = new PublishAddressFragment();
                                } else {
                                    ScreenField screenField8 = ScreenField.SETTING_MAP;
                                    if (i == 7) {
                                        fragment = new MapSettingFragment();
                                    } else {
                                        ScreenField screenField9 = ScreenField.SELECT_SALON_AREA;
                                        if (i == 8) {
                                            fragment = new IxtetiaSelectAreaFragment();
                                        } else {
                                            ScreenField screenField10 = ScreenField.SELECT_SALON_LINE;
                                            if (i == 9) {
                                                fragment = new IxtetiaSelectLineFragment();
                                            } else {
                                                ScreenField screenField11 = ScreenField.SELECT_SALON_STATION;
                                                if (i == 10) {
                                                    fragment = new IxtetiaSelectStationFragment();
                                                } else {
                                                    ScreenField screenField12 = ScreenField.SELECT_SALON_FEATURE;
                                                    // Reached by any index above 10; only 11 keeps the
                                                    // flag set.
                                                    if (i != 11) {
                                                        isSalonFeature = false;
                                                    }
                                                    if (isSalonFeature) {
                                                        fragment = new IxtetiaSelectSalonFeatureFragment();
                                                    } else {
                                                        // Position 12, the last page, ends here, as does any
                                                        // index outside 0 to 11.
                                                        fragment = new IxtetiaImageInputFragment();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Positions run 0 to 12; adding or removing a page means changing both this count and the
        // chain in createFragment.
        return 13;
    }
}
